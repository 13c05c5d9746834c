/*
 * Connects AddBasicInfoView to AddBasicInfoModel. add shows the loading state and sends the
 * verification request. On success it parses the reply into CommonModel for addSuccess; on error
 * it passes the Throwable to addFail. add_update sends the extra ID-card fields and only logs the
 * reply; neither its result nor its failure reaches the view.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommonModel;
import com.eldetia.model.AddBasicInfoModel;
import com.eldetia.presenter.view.AddBasicInfoView;

public class AddBasicInfoPresenterImpl {
    private AddBasicInfoView view;
    private AddBasicInfoModel model;

    public AddBasicInfoPresenterImpl(AddBasicInfoView view) {
        this.view = view;
        this.model = new AddBasicInfoModel();
    }

    //实名认证
    public void add(String name, String idCardNo, String phone, String provinceId, String cityId, String areaId, String address,
                    String bankName, String bankCard, String payPwd, String verifyCode) {
        view.addLoading();
        model.add(name, idCardNo, phone, provinceId, cityId, areaId, address, bankName, bankCard, payPwd, verifyCode, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The super calls keep MyHttpCallBack's own handling before the view is told.
                super.onSuccess(result);
                StringUtils.toLog("RealNameAuth", result);
                Gson gson = new Gson();
                // Malformed JSON makes fromJson throw, so addSuccess is not reached. An empty
                // reply yields a null info, which addSuccess then receives.
                CommonModel info = gson.fromJson(result, CommonModel.class);
                view.addSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Passes the Throwable on unchanged, so the view sees the original failure.
                view.addFail(ex);
            }
        });
    }

    //身份证识别信息补充, 结果只记日志
    public void add_update(String idCardNo, String address, String sex, String birthday, String nation) {
        // With no loading call and no onError override, a failure here gets only MyHttpCallBack's
        // default handling.
        model.add_update(idCardNo, address, sex, birthday, nation, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("EditIdCardInfo", result);
            }
        });
    }
}
