package com.eldetia.presenter.presenter;

/**
 * 用户_查询广告图
 *
 */
public interface AdvertisingPresenter {

    //发送请求
    void getPicture(String merId);
}
