package com.eldetia.presenter.presenter;

/**
 * 用户——钱包查询
 *
 */
public interface WallteQueryPresenter {

    //请求上传
    void getWalletData();
}
