/*
 * Loads one community article by id through CommunityModel and passes it to a
 * CommunityNewsDetailedView. getNewsLoading runs before the request. The reply is mapped to
 * CommunityNewsDetailedInfo without a code check and goes to getNewsSuccess, while any request
 * error ends in getNewsFail with no message.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommunityNewsDetailedInfo;
import com.eldetia.model.CommunityModel;
import com.eldetia.presenter.presenter.CommunityNewsDetailedPresenter;
import com.eldetia.presenter.view.CommunityNewsDetailedView;

public class CommunityNewsDetailedPresenterImpl implements CommunityNewsDetailedPresenter {
    private CommunityNewsDetailedView view;
    private CommunityModel model;

    public CommunityNewsDetailedPresenterImpl(CommunityNewsDetailedView view) {
        this.view = view;
        this.model = new CommunityModel();
    }

    @Override
    public void articleView(String articleId) {
        view.getNewsLoading();
        model.articleView(articleId, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                CommunityNewsDetailedInfo info = gson.fromJson(result, CommunityNewsDetailedInfo.class);
                view.getNewsSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.getNewsFail();
            }
        });
    }
}
