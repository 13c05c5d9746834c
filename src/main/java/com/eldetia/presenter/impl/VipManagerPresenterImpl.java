/*
 * Loads a paged member list for a VipManagerView. queryList signals loading and asks
 * VipManagerModel for the page. On success it logs the response, parses it with Gson into
 * VipManagerInfo and passes it to querySuccess; on error it calls queryFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.VipManagerInfo;
import com.eldetia.model.VipManagerModel;
import com.eldetia.presenter.presenter.VipManagerPresenter;
import com.eldetia.presenter.view.VipManagerView;
import com.orhanobut.logger.Logger;

public class VipManagerPresenterImpl implements VipManagerPresenter {
    private VipManagerView view;
    private VipManagerModel model;

    public VipManagerPresenterImpl(VipManagerView view) {
        this.view = view;
        this.model = new VipManagerModel();
    }

    @Override
    public void queryList(String OperationType, String type, int page) {
        view.queryLoading();
        // The arguments are forwarded unchanged and in the same order, and page gets no range
        // check here.
        model.querList(OperationType, type, page, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("UserManager", result);
                // Prints the response a second time as formatted JSON, in addition to the tagged
                // log line above.
                Logger.json(result);
                Gson gson = new Gson();
                VipManagerInfo info = gson.fromJson(result, VipManagerInfo.class);
                view.querySuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.queryFail();
            }
        });
    }
}
