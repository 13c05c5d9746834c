package com.eldetia.presenter.presenter;

/**
 * 用户——获取验证码
 *
 */
public interface VerifyCodePresenter {

    //发送验证码
    void sendCode(String phoneNo, String type);

    //用户验证码
    void verifyCode(String phoneNo, String authCode);
}
