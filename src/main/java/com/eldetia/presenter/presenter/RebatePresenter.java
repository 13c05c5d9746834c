package com.eldetia.presenter.presenter;

/**
 * 返现
 */
public interface RebatePresenter {
    //获取返点账单
    void getRebateBillList(int page, String startDate, String endDate);

    //获取返点交易
    void getRebateTransactionList(int page);
}
