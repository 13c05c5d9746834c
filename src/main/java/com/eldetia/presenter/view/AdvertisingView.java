/*
 * Advertising picture query callbacks: loading, success with AdvertisingInfo, and failure without
 * details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.AdvertisingInfo;

/**
 * 用户——查询广告图
 *
 */
public interface AdvertisingView {

    void queryLoading();

    void querySuccess(AdvertisingInfo info);

    void queryFail();

}
