/*
 * Fetches overall statistics through StatisticsTotalModel and passes them to StatisticsTotalView,
 * with loading first and then success or failure from the callback. The reply is logged twice
 * before Gson parses it: once as plain text under a tag, and once through Logger's JSON formatter.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.model.StatisticsTotalModel;
import com.eldetia.model.UserStatisticsModel;
import com.eldetia.presenter.presenter.StatisticsTotalPresenter;
import com.eldetia.presenter.view.StatisticsTotalView;
import com.orhanobut.logger.Logger;

public class StatisticsTotalPresenterImpl implements StatisticsTotalPresenter {

	private StatisticsTotalView view;
	private StatisticsTotalModel model;

	public StatisticsTotalPresenterImpl(StatisticsTotalView view) {
		this.view = view;
		model = new StatisticsTotalModel();
	}

	@Override
	public void getStatisticsData() {
		view.getStatisticsDataLoading();
		model.getStatisticsData(new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog("GetMessage",t);
				Logger.json(t);
				Gson gson = new Gson();
				// The body is parsed into UserStatisticsModel, a class from the model package
				// rather than an entity.
				UserStatisticsModel info = gson.fromJson(t, UserStatisticsModel.class);
					view.getStatisticsDataSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getStatisticsDataFail();
			}

		});
	}
}
