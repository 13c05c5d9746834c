/*
 * Circular avatar view that adds nothing to CircularImage and only passes its constructor
 * arguments through.
 */
package com.eldetia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像控件
 */
public class CircleTextImageView extends CircularImage {

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
