package com.eldetia.presenter.presenter;

/**
 * 获取交易详情
 *
 */
public interface RepaymentOrderInfoPresenter {

    //请求上传
    void getRepaymentOrderInfo(String orderId);

}
