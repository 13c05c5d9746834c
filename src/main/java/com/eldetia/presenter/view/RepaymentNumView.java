/*
 * Repayment count and header callbacks: loading, success with RepaymentNumInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RepaymentNumInfo;

/**
 * 用户——还款总笔数与主页头信息
 *
 */
public interface RepaymentNumView {

    void getRepaymentNumLoading();

    void getRepaymentNumSuccess(RepaymentNumInfo info);

    void getRepaymentNumFail();

}
