package com.eldetia.presenter.presenter;

/**
 * 用户——获取商户简要信息
 *
 */
public interface MerViewPresenter {

    //请求上传
    void getMerView();

    //请求上传
    void getMerView(String merId);
}
