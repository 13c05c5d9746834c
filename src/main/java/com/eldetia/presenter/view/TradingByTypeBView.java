/*
 * Trade list callbacks: loading, success with TradingByData, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.TradingByData;

/**
 * 交易——型管理
 *
 */
public interface TradingByTypeBView {

    void getDataLoading();

    void getDataSuccess(TradingByData info);

    void getDataFail();

}
