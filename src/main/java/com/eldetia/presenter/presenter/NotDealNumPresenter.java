package com.eldetia.presenter.presenter;

/**
 * 用户——分享配置
 */
public interface NotDealNumPresenter {
    //获取分享配置列表
    void getShareConfigList();
}
