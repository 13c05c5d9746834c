package com.eldetia.presenter.presenter;

import android.graphics.Bitmap;

/**
 * 用户_上传照片
 *
 */
public interface UploadPhotoPresenter {

    //请求上传
    void uploadPhotoBitmap(Bitmap bitmap);

    //请求上传
    void uploadPhoto(String bitmap);

    //请求上传
    void uploadPhotoBase(String resultStr);
}
