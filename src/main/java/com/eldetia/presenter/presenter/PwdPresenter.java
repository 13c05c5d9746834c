/*
 * Requests a new payment password, or a login password change with confirmation.
 */
package com.eldetia.presenter.presenter;

/**
 * 用户——修改密码
 *
 */
public interface PwdPresenter {

    //请求上传
    void payPwd(String userNewPwd);

    void loginPwd(String userPwd, String userNewPwd, String userNewPwd2);
}
