/*
 * Single payment order callbacks: loading, success with a TradingByTypeBInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.TradingByTypeBInfo;

/**
 * 获取单个支付订单
 *
 */
public interface PayOrderInfoView {

    void getPayOrderInfoLoading();

    void getPayOrderInfoSuccess(TradingByTypeBInfo info);

    void getPayOrderInfoFail();
}
