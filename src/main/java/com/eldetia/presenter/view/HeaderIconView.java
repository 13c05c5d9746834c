/*
 * Avatar change callbacks: loading, success with CommonModel, and failure without error details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户——修改头像
 *
 */
public interface HeaderIconView {

    void setHeadIconLoading();

    void setHeadIconSuccess(CommonModel model);

    void setHeadIconFail();

}
