/*
 * Sends login-password and payment-password requests through PwdModel and reports both to the one
 * PwdView. Each call first tells the view it is loading. It then parses the callback body into a
 * CommonModel on success, or calls pwdFail on error. The two operations share the same success and
 * fail methods, so the view cannot tell from the callback which request answered.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommonModel;
import com.eldetia.model.PwdModel;
import com.eldetia.presenter.presenter.PwdPresenter;
import com.eldetia.presenter.view.PwdView;

public class PwdPresenterImpl implements PwdPresenter {

	private PwdView view;
	private PwdModel model;

	public PwdPresenterImpl(PwdView view) {
		this.view = view;
		model = new PwdModel();
	}

	@Override
	public void loginPwd(String phoneNum, String pwd, String code) {
		view.pwdLoading();
		model.loginPwd(phoneNum, pwd, code, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				// An empty response body makes Gson return null, which pwdSuccess then receives.
				CommonModel info = gson.fromJson(t, CommonModel.class);
				view.pwdSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.pwdFail();
			}

		});

	}

	@Override
	public void payPwd(String pwd) {
		view.pwdLoading();
		model.payPwd(pwd, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				CommonModel info = gson.fromJson(t, CommonModel.class);
				view.pwdSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.pwdFail();
			}

		});
	}
}
