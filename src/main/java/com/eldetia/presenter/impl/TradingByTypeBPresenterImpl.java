/*
 * Loads one page of trading records through TradingBModel for TradingByTypeBView. It calls
 * getDataLoading before the request, then getDataSuccess with the JSON parsed into TradingByData,
 * or getDataFail when the callback reports an error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.TradingByData;
import com.eldetia.model.TradingBModel;
import com.eldetia.presenter.presenter.TradingByTypeBPresenter;
import com.eldetia.presenter.view.TradingByTypeBView;

public class TradingByTypeBPresenterImpl implements TradingByTypeBPresenter {

	private TradingByTypeBView view;
	private TradingBModel model;

	public TradingByTypeBPresenterImpl(TradingByTypeBView view) {
		this.view = view;
		model = new TradingBModel();
	}

	@Override
	public void getAllList(int queryPageNo) {
		view.getDataLoading();
		model.getAllList(queryPageNo,new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The raw reply is logged under the "QueryWhere" tag before Gson parses it, so it
				// appears in the log even if parsing fails.
				StringUtils.toLog("QueryWhere",t);
				Gson gson = new Gson();
				TradingByData info = gson.fromJson(t, TradingByData.class);
				view.getDataSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getDataFail();
			}

		});
	}
}
