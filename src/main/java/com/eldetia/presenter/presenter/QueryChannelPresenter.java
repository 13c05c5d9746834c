package com.eldetia.presenter.presenter;

/**
 * 查询可用渠道
 *
 */
public interface QueryChannelPresenter {

    //请求信息
    void QueryChannel(String merId);
}
