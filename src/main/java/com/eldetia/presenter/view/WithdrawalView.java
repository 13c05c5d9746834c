/*
 * Withdrawal callbacks: loading, success with CommonModel, and failure without any details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户_提现
 *
 */
public interface WithdrawalView {

    void withdrawalLoading();

    void withdrawalSuccess(CommonModel model);

    void withdrawalFail();

}
