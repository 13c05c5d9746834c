/*
 * Submits a registration with phone number, password, yzm and tjId through RegistModel. It tells
 * RegistView it is loading, then passes the parsed RegisteModel to registSuccess, or calls
 * registFail on error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.RegisteModel;
import com.eldetia.model.RegistModel;
import com.eldetia.presenter.presenter.RegistPresenter;
import com.eldetia.presenter.view.RegistView;

public class RegistPresenterImpl implements RegistPresenter {

	private RegistView view;
	private RegistModel model;

	public RegistPresenterImpl(RegistView view) {
		this.view = view;
		model = new RegistModel();
	}

	@Override
	public void regist(String phoneNo, String pwd, String yzm, String tjId) {
		view.registLoading();
		model.regist(phoneNo, pwd, yzm, tjId, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				// The parsed type is RegisteModel from the entity package, which is a different
				// class from the RegistModel that sends the request.
				RegisteModel info = gson.fromJson(t, RegisteModel.class);
				view.registSuccess(info);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.registFail();
			}

		});
	}
}
