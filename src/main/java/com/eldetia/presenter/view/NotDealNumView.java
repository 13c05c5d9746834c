/*
 * Serves two results, NotDealNumInfo counts and ShareConfigListInfo, which share one loading
 * callback and one failure callback.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NotDealNumInfo;
import com.eldetia.entity.ShareConfigListInfo;

/**
 *
 * 用户——未交易的笔数
 */
public interface NotDealNumView {

    void getNotDealNumLoading();

    void getNotDealNumSuccess(NotDealNumInfo info);

    void getShareConfigListSuccess(ShareConfigListInfo info);

    void getNotDealNumFail();

}
