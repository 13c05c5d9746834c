/*
 * Asks QueryChannelModel for the channels for a bank name and relays the outcome to a
 * QueryChannelView: addLoading before the request, then addSuccess with the parsed
 * QueryChannelInfo, or addFail on a network error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.QueryChannelInfo;
import com.eldetia.model.QueryChannelModel;
import com.eldetia.presenter.presenter.QueryChannelPresenter;
import com.eldetia.presenter.view.QueryChannelView;

public class QueryChannelPresenterImpl implements QueryChannelPresenter {

	private QueryChannelView mView;
	private QueryChannelModel mModel;

	public QueryChannelPresenterImpl(QueryChannelView mView) {
		super();
		this.mView = mView;
		mModel = new QueryChannelModel();
	}

	@Override
	public void QueryChannel(String BankName) {
		mView.addLoading();
		mModel.QueryChannel(BankName, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The raw body is logged under the "QueryChannel" tag before parsing, so it shows
				// in the log even when parsing then fails.
				StringUtils.toLog("QueryChannel",t);
				Gson gson = new Gson();
				QueryChannelInfo Info = gson.fromJson(t, QueryChannelInfo.class);
				mView.addSuccess(Info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				mView.addFail();
			}
		});
	}
}
