/*
 * Fetches a rate for a transaction amount and mode through RateModel. It signals getRateLoading
 * first, then calls getRateSuccess with the JSON parsed into RateInfo, or getRateFail when the
 * callback reports an error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.RateInfo;
import com.eldetia.model.RateModel;
import com.eldetia.presenter.presenter.RatePresenter;
import com.eldetia.presenter.view.RateView;

public class RatePresenterImpl implements RatePresenter {

	private RateView view;
	private RateModel model;

	public RatePresenterImpl(RateView view) {
		this.view = view;
		model = new RateModel();
	}

	@Override
	public void getRate(String transactAmount, String transactMode) {
		view.getRateLoading();
		// Both arguments pass to the model as given; this presenter neither checks nor converts
		// the amount string.
		model.getRate(transactAmount, transactMode,
				new MyHttpCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						StringUtils.toLog("rate", t);
						Gson gson = new Gson();
						RateInfo info = gson.fromJson(t, RateInfo.class);
						view.getRateSuccess(info);
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						view.getRateFail();
					}
				});
	}
}
