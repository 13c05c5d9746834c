/*
 * Merchant info callbacks: loading, success reusing LoginInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.LoginInfo;

/**
 * 用户——获取商户信息
 *
 */
public interface MerViewView {

    void getLoading();

    void getSuccess(LoginInfo info);

    void getFail();

}
