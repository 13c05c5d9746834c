/*
 * Login callbacks: loading, success with LoginInfo, and failure with a message string.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.LoginInfo;

/**
 * 用户——主登录
 *
 */
public interface LoginView {

    void loginLoading();

    void loginSuccess(LoginInfo info);

    void loginFail(String model);

}
