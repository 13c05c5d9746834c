package com.eldetia.presenter.presenter;

/**
 * 用户_社区文章_文章查看
 *
 */
public interface CommunityNewsDetailedPresenter {

    //发送请求
    void articleView(String articleId);


}
