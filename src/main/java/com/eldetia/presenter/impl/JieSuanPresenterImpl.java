/*
 * Passes the eight addJiesuan fields to JieSuanModel, from the original bank card and phone
 * through to the new card and pay password, and reports to a JieSuanView. addLoading runs before
 * the request. A reply body is parsed by Gson into CommonModel for addSuccess, and a request error
 * calls addFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.CommonModel;
import com.eldetia.model.JieSuanModel;
import com.eldetia.presenter.presenter.JieSuanPresenter;
import com.eldetia.presenter.view.JieSuanView;

public class JieSuanPresenterImpl implements JieSuanPresenter {
	private JieSuanView view;
	private JieSuanModel model;

	public JieSuanPresenterImpl(JieSuanView view) {
		this.view = view;
		this.model = new JieSuanModel();
	}

	@Override
	public void addJiesuan(String OriginalBankCard, String OriginalPhone, String RealName, String CardId, String VerifyCode, String Phone, String BankCard, String PayPass) {
		view.addLoading();
		model.addJiesuan(OriginalBankCard, OriginalPhone, RealName, CardId, VerifyCode, Phone, BankCard, PayPass, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson = new Gson();
				CommonModel info = gson.fromJson(result, CommonModel.class);
				// The body goes to addSuccess without a code check, so the view decides whether
				// the add worked.
				view.addSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.addFail();
			}
		});
	}
}
