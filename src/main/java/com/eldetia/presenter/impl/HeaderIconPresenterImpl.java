/*
 * Submits a photo name, nickname, phone, password and code through HeaderIconModel and reports to
 * a HeaderIconView. Loading is shown first. A reply body becomes a CommonModel via Gson for
 * setHeadIconSuccess, and a request error calls setHeadIconFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommonModel;
import com.eldetia.model.HeaderIconModel;
import com.eldetia.presenter.presenter.HeaderIconPresenter;
import com.eldetia.presenter.view.HeaderIconView;

public class HeaderIconPresenterImpl implements HeaderIconPresenter{
	private HeaderIconView view;
	private HeaderIconModel model;

	public HeaderIconPresenterImpl(HeaderIconView view) {
		this.view = view;
		this.model=new HeaderIconModel();
	}

	@Override
	public void setHeadIcon(final String photoName, final String niname, final String phone, final String pwd, final String code) {
		view.setHeadIconLoading();
		model.setHeadIcon(photoName,niname,phone,pwd,code, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson = new Gson();
				CommonModel info = gson.fromJson(result, CommonModel.class);
				view.setHeadIconSuccess(info);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.setHeadIconFail();
			}
		});
	}
}
