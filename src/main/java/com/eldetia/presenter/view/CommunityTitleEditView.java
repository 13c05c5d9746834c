/*
 * Article type edit callbacks: loading, success with NormalInfo, and failure without details.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.NormalInfo;

/**
 * 用户_社区文章_文章类型编辑
 *
 */
public interface CommunityTitleEditView {

    void editLoading();

    void editSuccess(NormalInfo info);

    void editFail();

}
