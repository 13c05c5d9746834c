/*
 * Bank card list callbacks: loading, success delivering a BankCardInfo1, and failure with no
 * details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.BankCardInfo1;

/**
 * 用户——银行卡列表
 *
 */
public interface BankCardListView {

    void getBankCardListLoading();

    void getBankCardListSuccess(BankCardInfo1 info);

    void getBankCardListFail();

}
