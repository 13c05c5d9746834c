/*
 * Quick-pay code callbacks: loading, success with the NoCardPayInfo type that payment also uses,
 * and failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NoCardPayInfo;

/**
 * 快捷_发验证码
 *
 */
public interface NoCardSendCodeView {

    void noCardSendCodeLoading();

    void noCardSendCodeSuccess(NoCardPayInfo info);

    void noCardSendCodeFail();

}
