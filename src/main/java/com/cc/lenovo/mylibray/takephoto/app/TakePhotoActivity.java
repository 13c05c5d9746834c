/*
 * Gives activities a lazily built TakePhoto that reports back to the activity itself, and forwards
 * activity results to it; subclasses override whichever empty take callbacks they need.
 */
package com.cc.lenovo.mylibray.takephoto.app;

import android.content.Intent;

import com.cc.lenovo.mylibray.takephoto.model.TResult;
import com.cc.lenovo.mylibray.ui.BaseActivity;

/**
 * 带拍照 / 选图功能的 Activity，子类通过 getTakePhoto() 取图，重写 take* 回调取结果
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super; TakePhoto ignores request codes it did not issue, so other
        // results are unaffected.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
