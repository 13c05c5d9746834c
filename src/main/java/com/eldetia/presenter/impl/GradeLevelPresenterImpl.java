/*
 * Fetches grade amounts for a GradeLevelView. getGradeAmount shows loading and asks GradeModel
 * with no parameters. A reply body is parsed with Gson into GradeAmountInfo for
 * getGradeLevelSuccess, and a request error calls getGradeLevelFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.GradeAmountInfo;
import com.eldetia.model.GradeModel;
import com.eldetia.presenter.GradeLevelPresenter;
import com.eldetia.presenter.GradeLevelView;

public class GradeLevelPresenterImpl implements GradeLevelPresenter{
	private GradeLevelView view;
	private GradeModel model;

	public GradeLevelPresenterImpl(GradeLevelView view) {
		this.view = view;
		this.model=new GradeModel();
	}

	@Override
	public void getGradeAmount() {
		view.getGradeLevelLoading();
		model.getGradeAmount(new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				// No result code is checked here, so whatever the body holds reaches
				// getGradeLevelSuccess and the view has to inspect it.
				GradeAmountInfo info=gson.fromJson(result,GradeAmountInfo.class);
				view.getGradeLevelSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getGradeLevelFail();
			}
		});
	}
}
