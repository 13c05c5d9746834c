package com.eldetia.presenter.presenter;

/**
 * 用户——社区管理标题操作接口
 *
 */
public interface CommunityTitleEditPresenter {

    //发送请求
    void addType(String typeName);

    //发送请求
    void deleteType(String typeId);
}
