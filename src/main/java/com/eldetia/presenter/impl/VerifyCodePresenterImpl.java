/*
 * Sends and checks SMS verification codes through a VerifyCodeModel. sendCode reports to the
 * VerifyCodeView and parses responses into VerifiyCodeInfo. verifyCode reports to the separate
 * NormalView and parses into NormalInfo. Each signals loading before the request, then success or
 * fail from the callback, and the constructor used decides which methods can run.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.model.VerifyCodeModel;
import com.eldetia.presenter.presenter.VerifyCodePresenter;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.VerifyCodeView;

public class VerifyCodePresenterImpl implements VerifyCodePresenter {

    private VerifyCodeView view;
    private NormalView normalView;
    private VerifyCodeModel model;

    /**
     * Leaves normalView null, so an instance built this way can serve sendCode but not verifyCode.
     */
    public VerifyCodePresenterImpl(VerifyCodeView view) {
        this.view = view;
        this.model = new VerifyCodeModel();
    }

    /**
     * Required for verifyCode, which reports only through normalView.
     */
    public VerifyCodePresenterImpl(VerifyCodeView view, NormalView normalView) {
        this.view = view;
        this.normalView = normalView;
        this.model = new VerifyCodeModel();
    }

    @Override
    public void sendCode(String phonenum, String smsType) {
        view.verifyLoading();
        model.sendCode(phonenum, smsType, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                // The response is parsed into VerifiyCodeInfo before verifySuccess, so the view
                // receives a typed object rather than the raw JSON.
                VerifiyCodeInfo info = gson.fromJson(result, VerifiyCodeInfo.class);
                view.verifySuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.verifyFail();
            }

        });
    }

    @Override
    public void verifyCode(String phonenum, String strCaptcha) {
        // Unlike sendCode, this method does not log the raw response before parsing.
        normalView.normalLoading();
        model.verifyCode(phonenum, strCaptcha, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                NormalInfo info = gson.fromJson(result, NormalInfo.class);
                normalView.normalSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                normalView.normalFail();
            }
        });
    }
}
