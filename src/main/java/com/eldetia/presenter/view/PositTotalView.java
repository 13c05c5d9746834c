/*
 * POS statistics callbacks: loading, success with PositTotalInfo, and failure carrying no error.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.PositTotalInfo;

/**
 * 用户_POS统计
 *
 */
public interface PositTotalView {

    void getPositTotalLoading();

    void getPositTotalSuccess(PositTotalInfo info);

    void getPositTotalFail();

}
