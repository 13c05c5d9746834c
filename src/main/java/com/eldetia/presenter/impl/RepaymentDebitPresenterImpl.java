/*
 * Drives the repayment and debit screens: two paged list queries, creating a repayment order,
 * paying an order and cancelling one, all sent through a single RepaymentDebitModel. Each method
 * first signals loading on its own view, then parses the callback body with Gson and reports
 * success or failure to that same view. Four views are held, and each constructor sets only some
 * of them. The list methods need view, creatRepaymentOrder needs creatOrderView, toDealOrder needs
 * dealView and cancleOrder needs normalView, so the caller must pick the constructor that supplies
 * the view for the methods it will use.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.model.RepaymentDebitModel;
import com.eldetia.presenter.presenter.RepaymentDebitPresenter;
import com.eldetia.presenter.view.CreatRepaymentOrderView;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.RepaymentDebitDealView;
import com.eldetia.presenter.view.RepaymentDebitListView;

public class RepaymentDebitPresenterImpl implements RepaymentDebitPresenter {

	/**
	 * The list view is shared by getRepaymentListForBank and getDebitListForBank and is set by the
	 * first two constructors.
	 */
	private RepaymentDebitListView view;
	private CreatRepaymentOrderView creatOrderView;
	private RepaymentDebitDealView dealView;
	private RepaymentDebitModel model;
	/**
	 * Only the two-argument constructor sets this, and cancleOrder reports through it.
	 */
	private NormalView normalView;

	public RepaymentDebitPresenterImpl(RepaymentDebitListView view) {
		this.view = view;
		model = new RepaymentDebitModel();
	}
	
	public RepaymentDebitPresenterImpl(RepaymentDebitListView view,NormalView normalView) {
		this.view = view;
		this.normalView=normalView;
		model = new RepaymentDebitModel();
	}

	public RepaymentDebitPresenterImpl(
			CreatRepaymentOrderView creatOrderView) {
		this.creatOrderView = creatOrderView;
		model = new RepaymentDebitModel();
	}

	public RepaymentDebitPresenterImpl(RepaymentDebitDealView dealView) {
		this.dealView = dealView;
		model = new RepaymentDebitModel();
	}
	

	/**
	 * Both list methods feed the same three view callbacks, so the view cannot tell from them
	 * whether repayment or debit records arrived.
	 */
	@Override
	public void getRepaymentListForBank(String bo_id, int page) {
		view.getRepaymentDebitListLoading();
		model.getRepaymentListForBank(bo_id,page, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				// Gson yields null for an empty body, and that null is handed to the list view.
				RepaymentDebitInfo info = gson.fromJson(t, RepaymentDebitInfo.class);
				view.getRepaymentDebitListSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getRepaymentDebitListFail();
			}

		});
	}

	@Override
	public void getDebitListForBank(String bo_id, int page) {
		view.getRepaymentDebitListLoading();
		model.getDebitListForBank(bo_id, page, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				RepaymentDebitInfo info = gson.fromJson(t, RepaymentDebitInfo.class);
				view.getRepaymentDebitListSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getRepaymentDebitListFail();
			}

		});
	}

	@Override
	public void creatRepaymentOrder(String orderID) {
		creatOrderView.creatOrderLoading();
		// Order creation, payment and cancellation all parse into NormalInfo; they differ only in
		// the request sent and the view that is told.
		model.creatRepaymentOrder(orderID,
				new MyHttpCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						StringUtils.toLog(t);
						Gson gson = new Gson();
						NormalInfo info = gson.fromJson(t, NormalInfo.class);
						creatOrderView.creatOrderSuccess(info);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						creatOrderView.creatOrderFail();
					}

				});
	}

	/**
	 * cvn2 and expDate go to the model with BO_ID and orderID as given; nothing here checks or
	 * keeps them.
	 */
	@Override
	public void toDealOrder(String BO_ID, String orderID, String cvn2,
			String expDate) {
		dealView.dealPayLoading();
		model.toDealOrder(BO_ID, orderID, cvn2, expDate,
				new MyHttpCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						StringUtils.toLog(t);
						Gson gson = new Gson();
						NormalInfo info = gson.fromJson(t, NormalInfo.class);
						dealView.dealPaySuccess(info);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						dealView.dealPayFail();
					}

				});
	}

	@Override
	public void cancleOrder(String BO_ID) {
		// normalView is used before the request starts, so it must be set whenever cancleOrder is
		// called.
		normalView.normalLoading();
		model.cancleOrder(BO_ID,
				new MyHttpCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						StringUtils.toLog(t);
						Gson gson = new Gson();
						NormalInfo info = gson.fromJson(t, NormalInfo.class);
						normalView.normalSuccess(info);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						normalView.normalFail();
					}

				});
		
	}
}
