package com.eldetia.presenter.presenter;

/**
 * 用户——审核用户与设置费率
 *
 */
public interface ExamineUserPresenter {

    //发送请求
    void examineUser(String merId, String rateStatus, String verifyStatus);
    //发送请求
    void setRate(String merId, String feeScale, String maximumFee);
}
