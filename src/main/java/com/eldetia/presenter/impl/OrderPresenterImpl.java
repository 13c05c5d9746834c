/*
 * Fetches payment details for one order number through OrderModel for a PayOrderInfoView.
 * getPayOrderInfoLoading runs first. The reply then goes to getPayOrderInfoSuccess as a
 * Gson-parsed TradingByTypeBInfo, or getPayOrderInfoFail runs on a request error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.TradingByTypeBInfo;
import com.eldetia.model.OrderModel;
import com.eldetia.presenter.presenter.OrderPresenter;
import com.eldetia.presenter.view.PayOrderInfoView;

public class OrderPresenterImpl implements OrderPresenter{
	private PayOrderInfoView payOrderInfoView;
	private OrderModel model;

	public OrderPresenterImpl(PayOrderInfoView payOrderInfoView) {
		this.payOrderInfoView = payOrderInfoView;
		this.model=new OrderModel();
	}

	@Override
	public void getPayOrderInfo(String orderNo) {
		payOrderInfoView.getPayOrderInfoLoading();
		model.getPayOrderInfo(orderNo, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				// No result code is checked before the parsed info reaches the view, so the view
				// must check it.
				TradingByTypeBInfo info=gson.fromJson(result,TradingByTypeBInfo.class);
				payOrderInfoView.getPayOrderInfoSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				payOrderInfoView.getPayOrderInfoFail();
			}
		});
	}
}
