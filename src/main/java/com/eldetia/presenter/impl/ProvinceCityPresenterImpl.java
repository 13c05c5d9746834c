/*
 * Loads province and city lists locally through AddressUtils and fetches areas over the network,
 * handing each result to whichever of three views was supplied. The constructors decide which
 * views are set, and each method calls only its own view, so a method needs an instance built with
 * that view. Province and city lookups return synchronously. getArea reports loading first, then
 * success or failure from an HTTP callback, turning the JSON body into a ProvinceInfo with Gson.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.AddressInfo;
import com.eldetia.entity.ProvinceInfo;
import com.eldetia.model.ProvinceCityModel;
import com.eldetia.presenter.presenter.ProvinceCityPresenter;
import com.eldetia.presenter.view.AreaView;
import com.eldetia.presenter.view.CityView;
import com.eldetia.presenter.view.ProvinceView;
import com.eldetia.utils.AddressUtils;

import java.util.List;

public class ProvinceCityPresenterImpl implements ProvinceCityPresenter {

	private ProvinceView pView;
	private CityView cView;
	private AreaView aView;
	private ProvinceCityModel model;
	private AddressUtils mAddUtils;

	public ProvinceCityPresenterImpl(ProvinceView pView) {
		this.pView = pView;
		model = new ProvinceCityModel();
	}

	public ProvinceCityPresenterImpl(CityView cView) {
		this.cView = cView;
		model = new ProvinceCityModel();
	}

	public ProvinceCityPresenterImpl(AreaView aView) {
		this.aView = aView;
		model = new ProvinceCityModel();
	}
	public ProvinceCityPresenterImpl(ProvinceView pView, CityView cView) {
		this.pView = pView;
		this.cView = cView;
		model = new ProvinceCityModel();
	}
	public ProvinceCityPresenterImpl(ProvinceView pView, CityView cView, AreaView aView)
	{
		this.pView = pView;
		this.cView = cView;
		this.aView = aView;
		// Only this constructor creates the address helper, so getProvince and getCity depend on
		// an instance built here.
		mAddUtils = new AddressUtils();
		model = new ProvinceCityModel();
	}


	@Override
	public void getProvince() {
		List<AddressInfo> pList = mAddUtils.getProvinceList();
		pView.getProvinceSuccess(pList);

	}

	@Override
	public void getCity(AddressInfo addr) {
		List<AddressInfo> cList = mAddUtils.getCityList(addr);
		cView.getCitySuccess(cList);
	}

	@Override
	public void getArea(String o_id) {
		// Loading is signalled before the request starts, so the view can show progress until a
		// callback arrives.
		aView.getAreaLoading();
		model.getArea(o_id, new MyHttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				StringUtils.toLog(t);
				Gson gson = new Gson();
				// Gson returns null for an empty body, and that null reaches getAreaSuccess
				// unchanged.
				ProvinceInfo info = gson.fromJson(t, ProvinceInfo.class);
				aView.getAreaSuccess(info);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				aView.getAreaFail();
			}

		});

	}

}
