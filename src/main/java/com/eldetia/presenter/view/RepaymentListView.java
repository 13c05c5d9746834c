/*
 * Repayment list callbacks: loading, success with RepaymentListInfo, and failure without any
 * details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RepaymentListInfo;

/**
 * 获取还款列表
 *
 */
public interface RepaymentListView {

    void getRepaymentListLoading();

    void getRepaymentListSuccess(RepaymentListInfo info);

    void getRepaymentListFail();

}
