/*
 * Callbacks a screen implements for the loading, success (with GradeAmountInfo) and failure states
 * of the upgrade-amount request.
 */
package com.eldetia.presenter;

import com.eldetia.entity.GradeAmountInfo;

/**
 * 用户——等级升级金额
 */
public interface GradeLevelView {
    void getGradeLevelLoading();

    void getGradeLevelSuccess(GradeAmountInfo info);

    void getGradeLevelFail();
}
