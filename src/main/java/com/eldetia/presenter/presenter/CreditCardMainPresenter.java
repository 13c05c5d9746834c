package com.eldetia.presenter.presenter;

/**
 * 信用卡——手续费交易
 *
 */
public interface CreditCardMainPresenter {

    //发送请求
    void feePay(String cardId, String amount, String payPwd);
}
