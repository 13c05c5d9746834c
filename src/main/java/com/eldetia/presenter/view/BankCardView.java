/*
 * Bank card operation callbacks: loading, success with CommonModel, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户——添加银行卡
 *
 */
public interface BankCardView {

    void doBankCardLoading();

    void doBankCardSuccess(CommonModel model);

    void doBankCardFail();

}
