/*
 * Withdrawal record callbacks: loading, success with WithdrawalInfo, and failure carrying no
 * error.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.WithdrawalInfo;

/**
 * 获取提现记录
 *
 */
public interface WithdrawalListView {

    void getWithdrawalListLoading();

    void getWithdrawalListSuccess(WithdrawalInfo info);

    void getWithdrawalListFail();

}
