/*
 * Submits three image values through PoPhotoModel.addPhoto and reports to a PoPhotoView.
 * addLoading runs first. A NormalInfo parsed by Gson then goes to addSuccess, or addFail runs when
 * the request fails.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.NormalInfo;
import com.eldetia.model.PoPhotoModel;
import com.eldetia.presenter.presenter.PoPhotoPresenter;
import com.eldetia.presenter.view.PoPhotoView;

public class PoPhotoPresenterImpl implements PoPhotoPresenter {
	private PoPhotoView view;
	private PoPhotoModel model;

	public PoPhotoPresenterImpl(PoPhotoView view) {
		this.view = view;
		this.model = new PoPhotoModel();
	}

	@Override
	public void addPhoto(String image1, String image2, String image3) {
		view.addLoading();
		// The three image strings are forwarded in order and unchanged, and nothing here checks
		// them for null or empty.
		model.addPhoto(image1, image2, image3, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				StringUtils.toLog(result);
				Gson gson = new Gson();
				NormalInfo info = gson.fromJson(result, NormalInfo.class);
				view.addSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				view.addFail();
			}
		});
	}
}
