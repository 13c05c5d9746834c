/*
 * Requests region lists: provinces, cities for an AddressInfo, and areas by city id.
 */
package com.eldetia.presenter.presenter;

import com.eldetia.entity.AddressInfo;

/**
 * 用户_获取地区
 *
 */
public interface ProvinceCityPresenter {

    //请求上传
    void getArea(String cityId);

    void getCity(AddressInfo info);

    void getProvince();
}
