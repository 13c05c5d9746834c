package com.eldetia.presenter.presenter;

/**
 * 交易详情——获取信息
 *
 */
public interface OrderPresenter {

    //请求信息
    void getPayOrderInfo(String orderId);
}
