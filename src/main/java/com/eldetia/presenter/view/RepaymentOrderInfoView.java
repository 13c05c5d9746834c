/*
 * Repayment order detail callbacks: loading, success with RepaymentOrderInfo, and failure carrying
 * nothing.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RepaymentOrderInfo;

/**
 * 获取还款订单详情
 *
 */
public interface RepaymentOrderInfoView {

    void getRepaymentOrderInfoLoading();

    void getRepaymentOrderInfoSuccess(RepaymentOrderInfo info);

    void getRepaymentOrderInfoFail();

}
