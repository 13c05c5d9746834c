/*
 * Adds or removes a community type by id through CommunityModel. Both calls show editLoading first
 * and share one reply handler, which maps the reply to NormalInfo for editSuccess or calls
 * editFail on any request error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NormalInfo;
import com.eldetia.model.CommunityModel;
import com.eldetia.presenter.presenter.CommunityTitleEditPresenter;
import com.eldetia.presenter.view.CommunityTitleEditView;

public class CommunityTitleEditPresenterImpl implements CommunityTitleEditPresenter {
    private CommunityTitleEditView view;
    private CommunityModel model;

    public CommunityTitleEditPresenterImpl(CommunityTitleEditView view) {
        this.view = view;
        this.model = new CommunityModel();
    }

    @Override
    public void addType(String typeId) {
        view.editLoading();
        model.addType(typeId, editCallBack());
    }

    @Override
    public void deleteType(String typeId) {
        view.editLoading();
        model.deleteType(typeId, editCallBack());
    }

    /**
     * Each call gets its own callback instance, but both report through the same editSuccess and
     * editFail. The view therefore cannot tell from the callback whether an add or a delete
     * finished.
     */
    private MyHttpCallBack<String> editCallBack() {
        return new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                NormalInfo info = gson.fromJson(result, NormalInfo.class);
                view.editSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.editFail();
            }
        };
    }
}
