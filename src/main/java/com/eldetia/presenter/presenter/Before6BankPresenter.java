package com.eldetia.presenter.presenter;

/**
 * 查询信用卡信息
 *
 */
public interface Before6BankPresenter {

    //发送请求
    void query(String cardno);
}
