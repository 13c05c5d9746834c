/*
 * Quick-pay transaction callbacks: loading, success with NoCardPayInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NoCardPayInfo;

/**
 * 快捷支付交易
 *
 */
public interface NoCardPayView {

    void noCardPayLoading();

    void noCardPaySuccess(NoCardPayInfo info);

    void noCardPayFail();
}
