/*
 * Order handling callbacks: loading, success with NormalInfo, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NormalInfo;

/**
 * 代付订单处理
 *
 */
public interface RepaymentDebitDealView {

    void dealPayLoading();

    void dealPaySuccess(NormalInfo info);

    void dealPayFail();

}
