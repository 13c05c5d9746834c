/*
 * City callbacks: success gets a List of AddressInfo, while failure and loading carry nothing.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.AddressInfo;

import java.util.List;

/**
 * 用户——获取城市
 *
 */
public interface CityView {

    void getCitySuccess(List<AddressInfo> info);

    void getCityFail();

    void getCityLoading();

}
