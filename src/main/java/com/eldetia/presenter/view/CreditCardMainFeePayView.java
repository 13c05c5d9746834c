package com.eldetia.presenter.view;

import com.eldetia.entity.CreditCardMainFeeInfo;

/**
 * 信用卡——手续费交易
 *
 */
public interface CreditCardMainFeePayView {
    //加载
    void feePayLoading();

    //成功
    void feePaySuccess(CreditCardMainFeeInfo info);

    //失败
    void feePayFail();

}
