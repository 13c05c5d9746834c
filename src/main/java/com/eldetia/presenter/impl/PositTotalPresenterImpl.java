/*
 * Loads one page of the PositTotal list through PositTotalModel for a PositTotalView.
 * getPositTotalLoading runs before the request. A Gson-parsed PositTotalInfo goes to
 * getPositTotalSuccess, and getPositTotalFail runs on a request error.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.PositTotalInfo;
import com.eldetia.model.PositTotalModel;
import com.eldetia.presenter.presenter.PositTotalPresenter;
import com.eldetia.presenter.view.PositTotalView;

public class PositTotalPresenterImpl implements PositTotalPresenter{
	private PositTotalView view;
	private PositTotalModel model;

	public PositTotalPresenterImpl(PositTotalView view) {
		this.view = view;
		this.model=new PositTotalModel();
	}

	@Override
	public void getPositTotalList(int page) {
		view.getPositTotalLoading();
		// The page number is forwarded as given; neither its lower bound nor a page past the end
		// is checked here.
		model.getPositTotalList(page, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				PositTotalInfo info=gson.fromJson(result,PositTotalInfo.class);
				view.getPositTotalSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getPositTotalFail();
			}
		});
	}
}
