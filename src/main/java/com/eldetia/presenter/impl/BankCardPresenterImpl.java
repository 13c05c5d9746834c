/*
 * Adds, deletes and lists bank cards through BankCardModel. Add and delete report to a
 * BankCardView and share one reply handler, which maps the reply to CommonModel; the list call
 * reports a BankCardInfo1 to a BankCardListView. Which calls can be used depends on the
 * constructor: add and delete need one that sets view, getBankCardList needs one that sets
 * listView, and the two-argument constructor serves both.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.CommonModel;
import com.eldetia.model.BankCardModel;
import com.eldetia.presenter.presenter.BankCardPresenter;
import com.eldetia.presenter.view.BankCardListView;
import com.eldetia.presenter.view.BankCardView;

public class BankCardPresenterImpl implements BankCardPresenter {
    private BankCardView view;
    private BankCardListView listView;
    private BankCardModel model;

    public BankCardPresenterImpl(BankCardView view) {
        this.view = view;
        this.model = new BankCardModel();
    }

    public BankCardPresenterImpl(BankCardListView listView) {
        this.listView = listView;
        this.model = new BankCardModel();
    }

    public BankCardPresenterImpl(BankCardView view, BankCardListView listView) {
        this.view = view;
        this.listView = listView;
        this.model = new BankCardModel();
    }

    @Override
    public void addBankCard(String uid, String cardNum, String bankName, String userName, String idCard, String mobile,
                            String cvn2, String expired, String remark) {
        view.doBankCardLoading();
        // The last argument, remark, is passed straight through; AddBankCardAty fills it with the
        // chosen branch name.
        model.addBankCard(uid, cardNum, bankName, userName, idCard, mobile, cvn2, expired, remark, doBankCardCallBack());
    }

    @Override
    public void deleteBankCard(String cardId, String cardState) {
        view.doBankCardLoading();
        model.deleteBankCard(cardId, cardState, doBankCardCallBack());
    }

    /**
     * Builds a new callback on each call, so add and delete report the same way. Success maps the
     * reply to CommonModel without a code check, and any request error becomes doBankCardFail.
     */
    private MyHttpCallBack<String> doBankCardCallBack() {
        return new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                CommonModel info = gson.fromJson(result, CommonModel.class);
                view.doBankCardSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.doBankCardFail();
            }
        };
    }

    @Override
    public void getBankCardList() {
        listView.getBankCardListLoading();
        model.getBankCardList(new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("BankCardList", result);
                Gson gson = new Gson();
                // Mapped as it arrives; checking the code is left to the list view.
                BankCardInfo1 info = gson.fromJson(result, BankCardInfo1.class);
                listView.getBankCardListSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                listView.getBankCardListFail();
            }
        });
    }
}
