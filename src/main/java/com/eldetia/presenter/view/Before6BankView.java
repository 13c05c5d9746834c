/*
 * Credit card lookup callbacks: loading, success with Before6BankInfo, and failure with a message.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.Before6BankInfo;

/**
 * 查看信用卡信息
 *
 */
public interface Before6BankView {

    void queryLoading();

    void querySuccess(Before6BankInfo info);

    void queryFail(String msg);

}
