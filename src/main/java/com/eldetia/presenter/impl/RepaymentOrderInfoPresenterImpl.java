/*
 * Looks up one repayment order by id through OrderModel and shows it on RepaymentOrderInfoView. It
 * calls the loading method before the request, then the success method with the parsed
 * RepaymentOrderInfo, or the fail method on error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.RepaymentOrderInfo;
import com.eldetia.model.OrderModel;
import com.eldetia.presenter.presenter.RepaymentOrderInfoPresenter;
import com.eldetia.presenter.view.RepaymentOrderInfoView;

public class RepaymentOrderInfoPresenterImpl implements RepaymentOrderInfoPresenter {

	private RepaymentOrderInfoView view;
	private OrderModel model;

	public RepaymentOrderInfoPresenterImpl(RepaymentOrderInfoView view) {
		this.view = view;
		model = new OrderModel();
	}

	@Override
	public void getRepaymentOrderInfo(String orderId) {
		view.getRepaymentOrderInfoLoading();
		// This presenter does not check orderId; it is forwarded to the model as given.
		model.getRepaymentOrderInfo(orderId, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				RepaymentOrderInfo info = gson.fromJson(t, RepaymentOrderInfo.class);
				view.getRepaymentOrderInfoSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getRepaymentOrderInfoFail();
			}

		});
	}
	
}
