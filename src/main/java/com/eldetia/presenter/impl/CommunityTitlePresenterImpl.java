/*
 * Fetches the list of community types through CommunityModel for a CommunityTitleView. Loading is
 * signalled first, then the view gets either a CommunityTitleInfo, with no code check here, or a
 * bare failure call.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommunityTitleInfo;
import com.eldetia.model.CommunityModel;
import com.eldetia.presenter.presenter.CommunityTitlePresenter;
import com.eldetia.presenter.view.CommunityTitleView;

public class CommunityTitlePresenterImpl implements CommunityTitlePresenter {
    private CommunityTitleView view;
    private CommunityModel model;

    public CommunityTitlePresenterImpl(CommunityTitleView view) {
        this.view = view;
        this.model = new CommunityModel();
    }

    @Override
    public void queryTypeList() {
        view.queryTitleLoading();
        model.queryTypeList(new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                CommunityTitleInfo info = gson.fromJson(result, CommunityTitleInfo.class);
                view.queryTitleSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.queryTitleFail();
            }
        });
    }
}
