/*
 * Subclass of CircleImageView whose constructor forces CENTER_CROP scaling, so the picture fills
 * the view and any overflow is cut evenly from both sides.
 */
package com.eldetia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.eldetia.utils.CircleImageView;

/**
 * 圆形头像：按控件内切圆裁剪图片, 居中裁剪
 */
public class CircularImage extends CircleImageView {

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
