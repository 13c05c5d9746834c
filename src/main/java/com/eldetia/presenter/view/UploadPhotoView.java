/*
 * Photo upload callbacks: loading, success with UploadPhotoInfo, and plain failure.
 */
package com.eldetia.presenter.view;

import com.eldetia.entity.UploadPhotoInfo;

/**
 * 用户_上传照片
 *
 */
public interface UploadPhotoView {

    void uploadPhotoLoading();

    void uploadPhotoSuccess(UploadPhotoInfo info);

    void uploadPhotoFail();

}
