package com.eldetia.presenter.presenter;

/**
 * 获取费率
 *
 */
public interface RatePresenter {

    //请求上传
    void getRate(String merId, String reviewUserId);
}
