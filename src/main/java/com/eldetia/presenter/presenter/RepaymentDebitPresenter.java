package com.eldetia.presenter.presenter;

/**
 * 获取交易详情
 *
 */
public interface RepaymentDebitPresenter {

    //请求信息
    void getDebitListForBank(String bankCardNo, int page);

    //请求上传
    void creatRepaymentOrder(String bankCardNo);

    //请求上传
    void getRepaymentListForBank(String bankcardNo, int page);

    //请求上传
    void toDealOrder(String orderId, String dealStatus, String userPwd, String text);

    //请求取消订单
    void cancleOrder(String orderId);
}
