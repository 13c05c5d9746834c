/*
 * Untitled dialog whose only content is a full-width ImageView on a transparent window. show(url)
 * starts a Glide load into that view and opens the dialog, and tapping the image dismisses it.
 */
package com.cc.lenovo.mylibray.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 查看大图的对话框，点击图片关闭
 */
public class MyImageDialog extends Dialog {

    private final ImageView imageView;

    public MyImageDialog(Context context) {
        super(context);
        // This has to come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Together with FIT_CENTER and a wrap-content height, this makes the view's height follow
        // the image's aspect ratio inside the full width.
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 显示网络图片
     */
    public void show(String url) {
        // Glide loads asynchronously, so the dialog may open before the image arrives.
        Glide.with(getContext()).load(url).into(imageView);
        show();
    }
}
