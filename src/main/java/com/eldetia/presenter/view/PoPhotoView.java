/*
 * Location and photo callbacks: loading, success with NormalInfo, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NormalInfo;

/**
 * 用户_发送位置及照片
 *
 */
public interface PoPhotoView {

    void addLoading();

    void addSuccess(NormalInfo info);

    void addFail();

}
