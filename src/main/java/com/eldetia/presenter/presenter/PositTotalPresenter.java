package com.eldetia.presenter.presenter;

/**
 * 用户_POS统计
 *
 */
public interface PositTotalPresenter {

    //请求上传
    void getPositTotalList(int page);
}
