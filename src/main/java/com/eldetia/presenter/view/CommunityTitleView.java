/*
 * Article type query callbacks: loading, success with CommunityTitleInfo, and failure carrying no
 * details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.CommunityTitleInfo;

/**
 * 用户_社区文章_文章类型
 *
 */
public interface CommunityTitleView {

    void queryTitleLoading();

    void queryTitleSuccess(CommunityTitleInfo info);

    void queryTitleFail();

}
