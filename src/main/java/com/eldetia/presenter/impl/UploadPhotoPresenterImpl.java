/*
 * Uploads a photo for an UploadPhotoView and reports the outcome back to it. Each of the three
 * entry points calls uploadPhotoLoading first and hands its input to an UploadPhotoModel. It also
 * passes a callback that, on success, logs the raw response, parses it with Gson into
 * UploadPhotoInfo and calls uploadPhotoSuccess. On error the callback calls uploadPhotoFail
 * instead. The view and model are fixed at construction and shared by all calls.
 */
package com.eldetia.presenter.impl;

import android.graphics.Bitmap;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.entity.UploadPhotoInfo;
import com.eldetia.model.UploadPhotoModel;
import com.eldetia.presenter.presenter.UploadPhotoPresenter;
import com.eldetia.presenter.view.UploadPhotoView;

public class UploadPhotoPresenterImpl implements UploadPhotoPresenter {

    private UploadPhotoView view;
    private UploadPhotoModel model;

    /**
     * The presenter creates its own model, so callers supply only the view that receives the
     * loading, success and fail callbacks.
     */
    public UploadPhotoPresenterImpl(UploadPhotoView view) {
        this.view = view;
        this.model = new UploadPhotoModel();
    }

    @Override
    public void uploadPhotoBase(String photo) {
        // Loading is signalled before the request starts, so it comes before the success or fail
        // callback of this call.
        view.uploadPhotoLoading();
        // The string goes to the same model.uploadPhoto call that uploadPhoto uses, so both
        // methods behave the same for the same argument.
        model.uploadPhoto(photo, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                UploadPhotoInfo info = gson.fromJson(result, UploadPhotoInfo.class);
                view.uploadPhotoSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.uploadPhotoFail();
            }


        });
    }

    @Override
    public void uploadPhoto(String photoPath) {
        view.uploadPhotoLoading();
        model.uploadPhoto(photoPath, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                UploadPhotoInfo info = gson.fromJson(result, UploadPhotoInfo.class);
                view.uploadPhotoSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.uploadPhotoFail();
            }


        });
    }

    @Override
    public void uploadPhotoBitmap(Bitmap bitmap) {
        view.uploadPhotoLoading();
        // Bitmap uploads use the model's separate uploadPhotoBitmap entry but share the same
        // parsing and view callbacks.
        model.uploadPhotoBitmap(bitmap, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog(result);
                Gson gson = new Gson();
                UploadPhotoInfo info = gson.fromJson(result, UploadPhotoInfo.class);
                view.uploadPhotoSuccess(info);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                view.uploadPhotoFail();
            }


        });
    }
}
