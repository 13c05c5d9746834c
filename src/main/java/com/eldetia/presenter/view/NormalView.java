/*
 * Generic request callbacks: loading, success with a NormalInfo, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NormalInfo;

/**
 * 通用请求结果
 *
 */
public interface NormalView {

    void normalLoading();

    void normalSuccess(NormalInfo info);

    void normalFail();

}
