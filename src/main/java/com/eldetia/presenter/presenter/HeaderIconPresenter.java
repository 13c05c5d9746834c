package com.eldetia.presenter.presenter;

/**
 * 用户_修改头像
 *
 */
public interface HeaderIconPresenter {

    //发送请求
    void setHeadIcon(String merId, String icon, String token, String userAuth, String sign);
}
