/*
 * Looks up a card by its six-digit number prefix through Before6BankModel and hands the result to
 * a Before6BankView. The view is first told loading began. It then gets either the parsed
 * Before6BankInfo, unchecked here, or the localized timed-out message on any request error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.Before6BankInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.model.Before6BankModel;
import com.eldetia.presenter.presenter.Before6BankPresenter;
import com.eldetia.presenter.view.Before6BankView;

public class Before6BankPresenterImpl implements Before6BankPresenter {
    private Before6BankView view;
    private Before6BankModel model;

    public Before6BankPresenterImpl(Before6BankView view) {
        this.view = view;
        this.model = new Before6BankModel();
    }

    @Override
    public void query(String cardno) {
        view.queryLoading();
        model.query(cardno, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryCardBin", result);
                Gson gson = new Gson();
                // No code check here; AddBankCardAty checks the code and reads the bank name and
                // card type from this object.
                Before6BankInfo info = gson.fromJson(result, Before6BankInfo.class);
                view.querySuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.queryFail(MApplication.getApplication().getString(R.string.operation_timed_out));
            }
        });
    }
}
