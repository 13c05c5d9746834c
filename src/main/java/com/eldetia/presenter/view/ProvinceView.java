/*
 * Province callbacks: loading, success with a List of AddressInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.AddressInfo;

import java.util.List;

/**
 * 用户——获取省份
 *
 */
public interface ProvinceView {

    void getProvinceLoading();

    void getProvinceSuccess(List<AddressInfo> info);

    void getProvinceFail();

}
