package com.eldetia.presenter.presenter;

/**
 * 用户_提现
 *
 */
public interface WithdrawalPresenter {

    //请求上传
    void withdrawal(String bankCardId, String realityAmounts);

    //请求上传
    void withdrawalList(int page, String outId, String startTime, String endTime);

    //请求上传
    void withdrawal_user(String type, String amount, String remark);

}
