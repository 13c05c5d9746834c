/*
 * Settlement card callbacks: loading, success with CommonModel, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommonModel;

/**
 * 用户——添加结算卡
 *
 */
public interface JieSuanView {

    void addLoading();

    void addSuccess(CommonModel model);

    void addFail();

}
