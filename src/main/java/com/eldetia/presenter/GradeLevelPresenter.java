package com.eldetia.presenter;

/**
 * 用户——等级升级金额
 */
public interface GradeLevelPresenter {
    //发送请求
    void getGradeAmount();
}
