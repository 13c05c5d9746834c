package com.eldetia.presenter.presenter;

/**
 * 用户——统计
 *
 */
public interface StatisticsTotalPresenter {

    //请求上传
    void getStatisticsData();
}
