package com.eldetia.presenter.presenter;

/**
 * 用户_添加结算卡
 *
 */
public interface JieSuanPresenter {

    //请求上传
    void addJiesuan(String merId, String userName, String bankCardNo, String bankName, String phoneNo, String alipay, String bankCode, String tip);
}
