package com.eldetia.presenter.presenter;

/**
 * 会员管理——查询列表
 *
 */
public interface VipManagerPresenter {
    //请求信息
    void queryList(String startDate, String endDate, int page);
}
