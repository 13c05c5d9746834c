/*
 * Order creation callbacks: loading, success with a NormalInfo result, and failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NormalInfo;

/**
 * 发起代付
 *
 */
public interface CreatRepaymentOrderView {

    void creatOrderLoading();

    void creatOrderSuccess(NormalInfo info);

    void creatOrderFail();
}
