/*
 * Declares a registration request from user name, password, sign and referee.
 */
package com.eldetia.presenter.presenter;

/**
 * 用户——用户注册
 *
 */
public interface RegistPresenter {
    void regist(String userName, String userPwd, String userSign, String referees);
}
