/*
 * Available channel callbacks: loading, success with QueryChannelInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.QueryChannelInfo;

/**
 * 查询可用渠道
 *
 */
public interface QueryChannelView {

    void addLoading();

    void addSuccess(QueryChannelInfo info);

    void addFail();

}
