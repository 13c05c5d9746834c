/*
 * Fetches wallet data for a WallteQueryView through WallteModel. getWalletData signals loading,
 * then on success logs the response and parses it into WalletInfo for getWalletSuccess. On error
 * it either calls userUtils.toLogin() or reports getWalletFail.
 */
package com.eldetia.presenter.impl;

import android.app.Activity;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.WalletInfo;
import com.eldetia.model.WallteModel;
import com.eldetia.presenter.presenter.WallteQueryPresenter;
import com.eldetia.presenter.view.WallteQueryView;
import com.eldetia.utils.UserUtils;
import com.orhanobut.logger.Logger;

public class WallteQueryPresenterImpl implements WallteQueryPresenter {
    private WallteQueryView view;
    private WallteModel model;
    UserUtils userUtils;

    /**
     * The Activity is used only to build the UserUtils needed by the error path.
     */
    public WallteQueryPresenterImpl(WallteQueryView view, Activity context) {
        this.view = view;
        this.model = new WallteModel();
        userUtils = new UserUtils(context);
    }

    @Override
    public void getWalletData() {
        view.getWalletLoading();
        model.getWalletData(new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("GetWalletInfo", result);
                Logger.json(result);
                Gson gson = new Gson();
                WalletInfo info = gson.fromJson(result, WalletInfo.class);
                view.getWalletSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The 401 case is found by searching the exception's text, so it matches only when
                // toString contains "errorCode: 401". In that case getWalletFail is not called, so
                // the view gets no fail callback.
                if (ex.toString().contains("errorCode: 401"))
                    userUtils.toLogin();
                else view.getWalletFail();
            }


        });
    }
}
