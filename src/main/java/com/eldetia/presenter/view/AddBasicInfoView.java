/*
 * Add-info callbacks: loading, success with CommonModel, and failure carrying the Throwable.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户——添加资料基本信息
 *
 */
public interface AddBasicInfoView {

    void addLoading();

    void addSuccess(CommonModel model);

    void addFail(Throwable e);

}
