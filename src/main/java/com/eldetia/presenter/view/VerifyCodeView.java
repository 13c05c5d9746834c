/*
 * Verification code callbacks: loading, success with VerifiyCodeInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.VerifiyCodeInfo;

/**
 * 获取验证码
 *
 */
public interface VerifyCodeView {

    void verifyLoading();

    void verifySuccess(VerifiyCodeInfo info);

    void verifyFail();

}
