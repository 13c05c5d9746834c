/*
 * Requests a repayment count through RepaymentNumModel and reports it to RepaymentNumView. Loading
 * comes first, then the body parsed as RepaymentNumInfo on success, or getRepaymentNumFail on a
 * network error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.RepaymentNumInfo;
import com.eldetia.model.RepaymentNumModel;
import com.eldetia.presenter.presenter.RepaymentNumPresenter;
import com.eldetia.presenter.view.RepaymentNumView;

public class RepaymentNumPresenterImpl implements RepaymentNumPresenter {

	private RepaymentNumView view;
	private RepaymentNumModel model;

	public RepaymentNumPresenterImpl(RepaymentNumView view) {
		this.view = view;
		model = new RepaymentNumModel();
	}

	@Override
	public void getRepaymentNum() {
		view.getRepaymentNumLoading();
		model.getRepaymentNum(new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				// Gson returns null for an empty body, so the view receives that null rather than
				// a fail call.
				RepaymentNumInfo info = gson.fromJson(t, RepaymentNumInfo.class);
					view.getRepaymentNumSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getRepaymentNumFail();
			}

		});
	}
}
