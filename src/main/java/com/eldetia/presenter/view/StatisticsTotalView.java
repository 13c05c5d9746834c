/*
 * Statistics callbacks: loading, success with a UserStatisticsModel from the model package, and
 * failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.model.UserStatisticsModel;

/**
 * 用户——统计
 *
 */
public interface StatisticsTotalView {

    void getStatisticsDataLoading();

    void getStatisticsDataSuccess(UserStatisticsModel model);

    void getStatisticsDataFail();

}
