/*
 * Runs withdrawal requests and the withdrawal history list through a WithdrawalModel. withdrawal
 * and withdrawal_user report to a WithdrawalView with responses parsed into CommonModel.
 * withdrawalList reports to a WithdrawalListView with responses parsed into WithdrawalInfo. Every
 * method signals loading first, then success with the parsed object or fail on error. Each
 * constructor sets only one of the two views, so an instance supports only the methods matching
 * the view it was built with.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.WithdrawalInfo;
import com.eldetia.model.WithdrawalModel;
import com.eldetia.presenter.presenter.WithdrawalPresenter;
import com.eldetia.presenter.view.WithdrawalListView;
import com.eldetia.presenter.view.WithdrawalView;

public class WithdrawalPresenterImpl implements WithdrawalPresenter {

    private WithdrawalView view;
    private WithdrawalListView listView;
    private WithdrawalModel model;

    /**
     * Leaves listView null, so use this constructor for withdrawal and withdrawal_user.
     */
    public WithdrawalPresenterImpl(WithdrawalView view) {
        this.view = view;
        this.model = new WithdrawalModel();
    }

    /**
     * Leaves view null, so use this constructor for withdrawalList.
     */
    public WithdrawalPresenterImpl(WithdrawalListView listView) {
        this.listView = listView;
        this.model = new WithdrawalModel();
    }

    @Override
    public void withdrawal(String pwd, String money) {
        view.withdrawalLoading();
        model.withdrawal(pwd, money, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("Withdrawal", result);
                Gson gson = new Gson();
                CommonModel info = gson.fromJson(result, CommonModel.class);
                view.withdrawalSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.withdrawalFail();
            }
        });
    }

    @Override
    public void withdrawalList(int page, String TradeState, String startTime, String endTime) {
        listView.getWithdrawalListLoading();
        // Page, trade state and the start and end times are forwarded unchanged to the model, with
        // no check on their format or order here.
        model.withdrawalList(page, TradeState, startTime, endTime, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("WalletDetail", result);
                Gson gson = new Gson();
                WithdrawalInfo info = gson.fromJson(result, WithdrawalInfo.class);
                listView.getWithdrawalListSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                listView.getWithdrawalListFail();
            }
        });
    }

    /**
     * Shares the WithdrawalView callbacks with withdrawal, so the view cannot tell from the
     * callback which of the two requests finished.
     */
    @Override
    public void withdrawal_user(String transAmt, String tXType, String pwd) {
        view.withdrawalLoading();
        model.withdrawal_user(transAmt, tXType, pwd, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                CommonModel info = gson.fromJson(result, CommonModel.class);
                view.withdrawalSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.withdrawalFail();
            }
        });
    }
}
