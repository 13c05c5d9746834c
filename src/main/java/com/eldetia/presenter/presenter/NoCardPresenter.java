package com.eldetia.presenter.presenter;

/**
 * 用户_快捷支付
 *
 */
public interface NoCardPresenter {

    //请求上传
    void noCardPay(String merId, String cardId, String checksum, String pin);

    //请求上传
    void noCardSendCode(String merId, String phoneNo, String cardId, String repaymentAmount,
                        String repaymentFee, String quickPayType);
}
