/*
 * getPicture calls queryLoading and asks AdvertisingModel for ads of the given type. It then
 * parses the reply into AdvertisingInfo for querySuccess, or calls queryFail on error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.AdvertisingInfo;
import com.eldetia.model.AdvertisingModel;
import com.eldetia.presenter.presenter.AdvertisingPresenter;
import com.eldetia.presenter.view.AdvertisingView;

public class AdvertisingPresenterImpl implements AdvertisingPresenter {
    private AdvertisingView view;
    private AdvertisingModel model;

    public AdvertisingPresenterImpl(AdvertisingView view) {
        this.view = view;
        this.model = new AdvertisingModel();
    }

    @Override
    public void getPicture(String type) {
        view.queryLoading();
        model.getPicture(type, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                // Malformed JSON makes fromJson throw, so querySuccess is skipped. An empty reply
                // passes a null info to querySuccess.
                AdvertisingInfo info = gson.fromJson(result, AdvertisingInfo.class);
                view.querySuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only the failure itself is signalled; unlike AddBasicInfoPresenterImpl, the
                // Throwable is not passed to the view.
                view.queryFail();
            }
        });
    }
}
