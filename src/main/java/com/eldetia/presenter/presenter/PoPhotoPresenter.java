package com.eldetia.presenter.presenter;

/**
 * 用户_添加位置及照片
 *
 */
public interface PoPhotoPresenter {

    //请求上传
    void addPhoto(String referCode, String goodsPicture, String location);
}
