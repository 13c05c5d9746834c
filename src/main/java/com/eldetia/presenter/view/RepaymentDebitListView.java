/*
 * Debit list callbacks: loading, success with RepaymentDebitInfo, and failure that carries no
 * error.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.RepaymentDebitInfo;

/**
 * 代付列表
 *
 */
public interface RepaymentDebitListView {

    void getRepaymentDebitListLoading();

    void getRepaymentDebitListSuccess(RepaymentDebitInfo info);

    void getRepaymentDebitListFail();

}
