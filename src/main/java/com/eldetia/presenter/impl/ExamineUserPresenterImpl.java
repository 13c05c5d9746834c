/*
 * Sends two requests through ExamineUserModel, a user review and a rate setting, and reports both
 * to one NormalView. Each method first calls normalLoading and then hands the model an anonymous
 * callback. A reply body is parsed with Gson into NormalInfo and passed to normalSuccess, and a
 * request error leads to normalFail. Both requests end in the same two view callbacks.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NormalInfo;
import com.eldetia.model.ExamineUserModel;
import com.eldetia.presenter.presenter.ExamineUserPresenter;
import com.eldetia.presenter.view.NormalView;

public class ExamineUserPresenterImpl implements ExamineUserPresenter{
	private NormalView view;
	private ExamineUserModel model;

	/**
	 * The model is created here, so each presenter keeps its own model for its whole lifetime.
	 */
	public ExamineUserPresenterImpl(NormalView view) {
		this.view = view;
		this.model=new ExamineUserModel();
	}

	@Override
	public void examineUser(String uid,String state,String reason) {
		view.normalLoading();
		model.examineUser(uid,state,reason, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				NormalInfo info=gson.fromJson(result,NormalInfo.class);
				view.normalSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The exception goes only to the superclass; the view learns only that the request
				// failed, not why.
				super.onError(ex, isOnCallback);
				view.normalFail();
			}
		});
	}

	@Override
	public void setRate(String meruid, String rate, String tx_rate) {
		view.normalLoading();
		model.setRate(meruid, rate, tx_rate, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				NormalInfo info=gson.fromJson(result,NormalInfo.class);
				view.normalSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.normalFail();
			}
		});
	}
}
