/*
 * Loads two kinds of paged rebate data through RebateModel and shows both on one RebateBillView.
 * Bill lists are filtered by page, lv and HL_Type, while transaction lists take only a page
 * number. Both parse into Rebate2Info and use the same loading, success and fail methods, so the
 * view cannot tell from the callback which list arrived.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.Rebate2Info;
import com.eldetia.model.RebateModel;
import com.eldetia.presenter.presenter.RebatePresenter;
import com.eldetia.view.RebateBillView;

public class RebatePresenterImpl implements RebatePresenter {

	private RebateBillView view;
	private RebateModel model;

	public RebatePresenterImpl(RebateBillView view) {
		this.view = view;
		model = new RebateModel();
	}

	@Override
	public void getRebateBillList(int page, String lv, String HL_Type) {
		view.getRebateBillLoading();
		model.getRebateBillList(page, lv, HL_Type,
				new MyHttpCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						StringUtils.toLog(t);
						Gson gson = new Gson();
						// An empty body gives a null Rebate2Info, which is passed on as is.
						Rebate2Info info = gson.fromJson(t, Rebate2Info.class);
						view.getRebateBillSuccess(info);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						view.getRebateBillFail();
					}

				});
	}

	@Override
	public void getRebateTransactionList(int pageno) {
		// This reuses the bill loading callback, so the view shows the same progress state for
		// both list types.
		view.getRebateBillLoading();
		model.getRebateTransactionList(pageno, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				Rebate2Info info = gson.fromJson(t, Rebate2Info.class);
				view.getRebateBillSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getRebateBillFail();
			}

		});
	}
}
