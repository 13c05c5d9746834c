package com.eldetia.presenter.presenter;

/**
 * 用户_社区文章_文章列表
 *
 */
public interface CommunityNewsListPresenter {

    //发送请求
    void articleList(String type, int page);
}
