/*
 * Sends repayment applications and repayment-list queries through ApplyRepaymentModel and reports
 * each result to one of two view interfaces. Each public call first tells its view that loading
 * began, then hands the model an anonymous MyHttpCallBack. That callback logs the raw reply, maps
 * it with Gson and calls the matching success or fail method. The constructor used decides which
 * view is set: applyRepayment reports only to the ApplyRepaymentView, and both list calls report
 * only to the RepaymentListView.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.ApplyRepaymentInfo_New;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.model.ApplyRepaymentModel;
import com.eldetia.presenter.presenter.ApplyRepaymentPresenter;
import com.eldetia.presenter.view.ApplyRepaymentView;
import com.eldetia.presenter.view.RepaymentListView;
import com.eldetia.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyRepaymentPresenterImpl implements ApplyRepaymentPresenter {
    private ApplyRepaymentView view;
    private RepaymentListView listView;
    private ApplyRepaymentModel model;

    public ApplyRepaymentPresenterImpl(ApplyRepaymentView view) {
        this.view = view;
        this.model = new ApplyRepaymentModel();
    }

    public ApplyRepaymentPresenterImpl(RepaymentListView listView) {
        this.listView = listView;
        this.model = new ApplyRepaymentModel();
    }

    @Override
    public void applyRepayment(String uid, String cardId, String amount, String serviceFee, String repaymentDay, String feeScale, String postscript) {
        view.applyRepaymentLoading();
        model.applyRepayment(uid, cardId, amount, serviceFee, repaymentDay, feeScale, postscript, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("ApplyRepayment", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply counts as accepted only when its "Code" passes isSuccessCode00;
                    // optInt yields 0 if "Code" is absent. On acceptance the whole JSON, not just
                    // Data, is mapped to ApplyRepaymentInfo_New.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        ApplyRepaymentInfo_New info = gson.fromJson(result, ApplyRepaymentInfo_New.class);
                        view.applyRepaymentSuccess(info);
                    } else {
                        // On a refused code the server's "Data" text becomes the failure message;
                        // optString gives an empty string when it is missing.
                        view.applyRepaymentFail(jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Every transport error is reported with the same localized timed-out text,
                // whatever its cause.
                view.applyRepaymentFail(MApplication.getApplication().getString(R.string.operation_timed_out));
            }
        });
    }

    @Override
    public void getRepaymentList(int page) {
        // Same request as the payType variant, with payType left null.
        getList(page, null);
    }

    @Override
    public void getRepaymentList_shoukuan(int page, String payType) {
        getList(page, payType);
    }

    /**
     * Shared by both list entry points. The reply is mapped to RepaymentListInfo without a code
     * check, so checking the code is left to the list view.
     */
    private void getList(int page, String payType) {
        listView.getRepaymentListLoading();
        model.getRepaymentList(page, payType, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryWhere", result);
                Gson gson = new Gson();
                RepaymentListInfo info = gson.fromJson(result, RepaymentListInfo.class);
                listView.getRepaymentListSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                listView.getRepaymentListFail();
            }
        });
    }
}
