package com.eldetia.presenter.presenter;

/**
 * 用户——申请还款（信用卡推荐）
 *
 */
public interface ApplyRepaymentPresenter {

    //发送请求
    void applyRepayment(String merId, String cardId, String amount, String serviceFee, String repaymentDay, String feeScale, String postscript);

    //发送请求
    void getRepaymentList(int page);

    //发送请求
    void getRepaymentList_shoukuan(int page, String incomeStatus);

}
