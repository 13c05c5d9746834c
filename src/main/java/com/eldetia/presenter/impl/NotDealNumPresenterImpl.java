/*
 * Fetches the share configuration list through NotDealNumModel.GetShareConfigList for a
 * NotDealNumView. Loading goes to getNotDealNumLoading and failure to getNotDealNumFail. A reply
 * becomes a ShareConfigListInfo for getShareConfigListSuccess.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.ShareConfigListInfo;
import com.eldetia.model.NotDealNumModel;
import com.eldetia.presenter.presenter.NotDealNumPresenter;
import com.eldetia.presenter.view.NotDealNumView;
import com.orhanobut.logger.Logger;

public class NotDealNumPresenterImpl implements NotDealNumPresenter{
	private NotDealNumView view;
	private NotDealNumModel model;

	public NotDealNumPresenterImpl(NotDealNumView view) {
		this.view = view;
		this.model=new NotDealNumModel();
	}

	@Override
	public void getShareConfigList() {
		view.getNotDealNumLoading();
		model.GetShareConfigList(new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				// The body is logged twice: plainly by StringUtils, and pretty-printed by
				// Logger.json, which expects JSON text.
				Logger.json(result);
				Gson gson=new Gson();
				ShareConfigListInfo info=gson.fromJson(result,ShareConfigListInfo.class);
				view.getShareConfigListSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getNotDealNumFail();
			}
		});
	}
}
