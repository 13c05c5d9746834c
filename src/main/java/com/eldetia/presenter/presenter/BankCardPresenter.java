package com.eldetia.presenter.presenter;

/**
 * 用户_银行卡
 *
 */
public interface BankCardPresenter {

    //发送添加银行卡请求
    void addBankCard(String merId, String cardNum, String bankName, String userName, String idCard, String mobile,
                     String cvn2, String expired, String remark);

    //发送删除银行卡请求
    void deleteBankCard(String merId, String cardId);

    //获取银行卡列表
    void getBankCardList();

}
