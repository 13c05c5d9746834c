package com.eldetia.presenter.presenter;

/**
 * 用户——还款总笔数与主页头信息
 *
 */
public interface RepaymentNumPresenter {

    //获取还款总笔数
    void getRepaymentNum();
}
