/*
 * Area query callbacks: loading, success with a ProvinceInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.ProvinceInfo;

/**
 * 用户——获取地区
 *
 */
public interface AreaView {

    void getAreaLoading();

    void getAreaSuccess(ProvinceInfo info);

    void getAreaFail();

}
