package com.eldetia.presenter.presenter;

/**
 * 用户——登陆
 *
 */
public interface LoginPresenter {

    //请求上传
    void login(String userName, String pwd);
}
