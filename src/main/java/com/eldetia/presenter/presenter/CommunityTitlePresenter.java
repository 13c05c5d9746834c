package com.eldetia.presenter.presenter;

/**
 * 用户_社区文章_文章类型
 *
 */
public interface CommunityTitlePresenter {

    //发送请求
    void queryTypeList();
}
