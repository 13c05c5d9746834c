/*
 * Article detail callbacks: loading, success with CommunityNewsDetailedInfo, and failure, which
 * carries no error.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommunityNewsDetailedInfo;

/**
 * 用户_社区文章_文章查看
 *
 */
public interface CommunityNewsDetailedView {

    void getNewsLoading();

    void getNewsSuccess(CommunityNewsDetailedInfo info);

    void getNewsFail();

}
