/*
 * Drives two requests through NoCardModel, noCardSendCode and noCardPay, each reporting to its own
 * view and both parsing replies into NoCardPayInfo. The three constructors decide which views are
 * set. A method whose view was not supplied dereferences a null field, so the instance must be
 * built with the view of every method it will call.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NoCardPayInfo;
import com.eldetia.model.NoCardModel;
import com.eldetia.presenter.presenter.NoCardPresenter;
import com.eldetia.presenter.view.NoCardPayView;
import com.eldetia.presenter.view.NoCardSendCodeView;

public class NoCardPresenterImpl implements NoCardPresenter {
	/**
	 * Set by the first and third constructors, and needed by noCardSendCode.
	 */
	private NoCardSendCodeView view;
	/**
	 * Set by the second and third constructors, and needed by noCardPay.
	 */
	private NoCardPayView hstView;
	private NoCardModel model;

	public NoCardPresenterImpl(NoCardSendCodeView view) {
		this.view = view;
		model = new NoCardModel();
	}

	public NoCardPresenterImpl(NoCardPayView hstView) {
		this.hstView = hstView;
		model = new NoCardModel();
	}

	public NoCardPresenterImpl(NoCardSendCodeView view, NoCardPayView hstView) {
		this.view = view;
		this.hstView = hstView;
		model = new NoCardModel();
	}

	//提现展示层调用
	@Override
	public void noCardSendCode(String transAmt, String bankId, String tXType, String pwd, String strImageName, String tixianType) {
		view.noCardSendCodeLoading();
		model.noCardSendCode(transAmt, bankId, tXType, pwd, strImageName, tixianType, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson = new Gson();
				NoCardPayInfo info = gson.fromJson(result, NoCardPayInfo.class);
				view.noCardSendCodeSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.noCardSendCodeFail();
			}
		});
	}

	//支付展示层调用
	@Override
	public void noCardPay(String orderNo, String verifyCode, String expDate, String cvn2) {
		hstView.noCardPayLoading();
		model.noCardPay(orderNo, verifyCode, expDate, cvn2, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson = new Gson();
				// Both methods parse into the same NoCardPayInfo type, so each view reads the same
				// fields whichever step replied.
				NoCardPayInfo info = gson.fromJson(result, NoCardPayInfo.class);
				hstView.noCardPaySuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				hstView.noCardPayFail();
			}
		});
	}
}
