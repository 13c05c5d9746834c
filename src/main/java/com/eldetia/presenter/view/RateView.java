/*
 * Rate query callbacks: loading, success with RateInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RateInfo;

/**
 * 获取费率
 *
 */
public interface RateView {

    void getRateLoading();

    void getRateSuccess(RateInfo info);

    void getRateFail();

}
