/*
 * Collects a hand-drawn signature, uploads it as a bitmap and returns the server's image name to
 * the caller through setResult. initView builds the presenter and wires the pad listener, which
 * turns the save and clear buttons on or off. A save click captures the bitmap and passes it to
 * the presenter, which reports back through the three UploadPhotoView callbacks. A failed or
 * rejected upload opens a dialog whose retry option resends the stored bitmap, and onDestroy
 * recycles that bitmap.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.UploadPhotoInfo;
import com.eldetia.presenter.impl.UploadPhotoPresenterImpl;
import com.eldetia.presenter.view.UploadPhotoView;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.signature.SignaturePad;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SignPadAty extends BaseActivity implements UploadPhotoView {
    @ViewInject(R.id.titlebar_signature)
    private CommonTitleBar title;
    @ViewInject(R.id.signature_pad)
    private SignaturePad mSignaturePad;
    @ViewInject(R.id.clear_button)
    private Button mClearButton;
    @ViewInject(R.id.save_button)
    private Button mSaveButton;
    @ViewInject(R.id.signature_showText)
    private TextView showText;
    @ViewInject(R.id.signature_showText2)
    private TextView showText2;

    /**
     * Created in initView with this activity as its UploadPhotoView; every upload, including
     * retries, goes through it.
     */
    private UploadPhotoPresenterImpl impl;

    /**
     * Held in a field so the retry dialog can resend the bitmap from the last save and onDestroy
     * can recycle it.
     */
    private Bitmap bitmapSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.signature_pad;
    }

    @Override
    protected void initView() {
        title.setActName("签名");
        title.setCanClickDestory(this, true);
        impl = new UploadPhotoPresenterImpl(this);
        // The listener ties button state to the pad. onSigned enables both buttons and hides the
        // two hint texts; onClear disables the buttons and shows the hints again. Both set the
        // same background, so only the enabled state and the hint visibility change.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
                mSaveButton.setBackgroundResource(R.drawable.selector_next_normal);
                mClearButton.setBackgroundResource(R.drawable.selector_next_normal);
                showText.setVisibility(View.GONE);
                showText2.setVisibility(View.GONE);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
                mSaveButton.setBackgroundResource(R.drawable.selector_next_normal);
                mClearButton.setBackgroundResource(R.drawable.selector_next_normal);
                showText.setVisibility(View.VISIBLE);
                showText2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * xUtils binds clicks on both buttons to this method by view id.
     */
    @Event(value = {R.id.save_button, R.id.clear_button})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                mSignaturePad.clear();
                break;
            case R.id.save_button:
                // Each save overwrites the field with a fresh capture, so a later retry resends
                // the newest signature.
                bitmapSignature = mSignaturePad.getSignatureBitmap();
                impl.uploadPhotoBitmap(bitmapSignature);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null if save was never pressed, which is why it is checked before
        // recycling.
        if (bitmapSignature != null) {
            bitmapSignature.recycle();
        }
    }

    @Override
    public void uploadPhotoSuccess(UploadPhotoInfo info) {
        // The loading dialog opened by uploadPhotoLoading is dismissed before the checks, so it
        // closes on every outcome.
        dismissLoadingDialog();
        if (info != null) {
            // Only a success code finishes with RESULT_OK and the "imageName" extra. Otherwise the
            // server MESSAGE is shown and the screen stays open so the user can retry.
            if (UserUtils.isSuccessCode00(info.getCODE())) {
                Intent intent = new Intent();
                intent.putExtra("imageName", info.getImageName());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showImgMsg(info.getMESSAGE());
            }
        } else {
            showImgMsg("上传失败");
        }
    }

    @Override
    public void uploadPhotoFail() {
        dismissLoadingDialog();
        showImgMsg("上传失败");
    }

    @Override
    public void uploadPhotoLoading() {
        showLoadingDialog();
    }

    /**
     * The positive button's listener is empty. The negative button uploads bitmapSignature again,
     * which holds the capture from the last save.
     */
    private void showImgMsg(String msg) {
        new AlertDialog(SignPadAty.this).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                .setNegativeButton("重新上传",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                impl.uploadPhotoBitmap(bitmapSignature);
                            }
                        }).show();
    }
}
