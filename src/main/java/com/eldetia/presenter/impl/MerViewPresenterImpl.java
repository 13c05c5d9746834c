/*
 * Loads profile data into a MerViewView, either with no argument or for a given uid. Both
 * getMerView overloads call getLoading, query MerViewModel, and hand the Gson-parsed LoginInfo to
 * getSuccess. Only the no-argument overload treats an HTTP 401 specially: it sends the user to
 * login through UserUtils instead of calling getFail.
 */
package com.eldetia.presenter.impl;

import android.app.Activity;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.LoginInfo;
import com.eldetia.model.MerViewModel;
import com.eldetia.presenter.presenter.MerViewPresenter;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.utils.UserUtils;

public class MerViewPresenterImpl implements MerViewPresenter{
	private MerViewView view;
	private MerViewModel model;
	UserUtils userUtils;
	/**
	 * The Activity is used only to build UserUtils, which the 401 handling needs for toLogin.
	 */
	public MerViewPresenterImpl(MerViewView view, Activity context) {
		this.view = view;
		this.model=new MerViewModel();
		userUtils=new UserUtils(context);
	}

	@Override
	public void getMerView() {
		view.getLoading();
		model.getMerView(new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog("merView",result);
				Gson gson=new Gson();
				LoginInfo info=gson.fromJson(result,LoginInfo.class);
				view.getSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				// The 401 is found by searching the exception's toString for the text "errorCode:
				// 401", so this depends on the wording the HTTP layer puts in that message.
				if (ex.toString().contains("errorCode: 401")) {
					userUtils.toLogin();

				} else
					view.getFail();
			}
		});
	}

	@Override
	public void getMerView(String uid) {
		view.getLoading();
		// Unlike the no-argument overload, a 401 here falls through to getFail like any other
		// error.
		model.getMerView(uid, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson=new Gson();
				LoginInfo info=gson.fromJson(result,LoginInfo.class);
				view.getSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.getFail();
			}
		});
	}
}
