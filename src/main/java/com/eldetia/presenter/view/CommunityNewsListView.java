/*
 * Article list callbacks: loading, success with CommunityNewsInfo, and failure without any
 * details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommunityNewsInfo;

/**
 * 用户_社区文章_文章列表
 *
 */
public interface CommunityNewsListView {

    void queryNewsLoading();

    void queryNewsSuccess(CommunityNewsInfo info);

    void queryNewsFail();

}
