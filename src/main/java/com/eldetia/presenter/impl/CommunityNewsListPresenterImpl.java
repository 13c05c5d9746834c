/*
 * Loads one page of community articles of a given type through CommunityModel for a
 * CommunityNewsListView. queryNewsLoading runs first. The reply is mapped to CommunityNewsInfo
 * without a code check and goes to queryNewsSuccess, and any request error calls queryNewsFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommunityNewsInfo;
import com.eldetia.model.CommunityModel;
import com.eldetia.presenter.presenter.CommunityNewsListPresenter;
import com.eldetia.presenter.view.CommunityNewsListView;

public class CommunityNewsListPresenterImpl implements CommunityNewsListPresenter {
    private CommunityNewsListView view;
    private CommunityModel model;

    public CommunityNewsListPresenterImpl(CommunityNewsListView view) {
        this.view = view;
        this.model = new CommunityModel();
    }

    @Override
    public void articleList(String type, int page) {
        view.queryNewsLoading();
        // type and page go to the model unchanged, so page numbering is whatever the model and
        // server use.
        model.articleList(type, page, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                CommunityNewsInfo info = gson.fromJson(result, CommunityNewsInfo.class);
                view.queryNewsSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.queryNewsFail();
            }
        });
    }
}
