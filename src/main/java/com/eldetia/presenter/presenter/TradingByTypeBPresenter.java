package com.eldetia.presenter.presenter;

/**
 * 交易——型管理
 *
 */
public interface TradingByTypeBPresenter {

    //请求上传
    void getAllList(int page);
}
