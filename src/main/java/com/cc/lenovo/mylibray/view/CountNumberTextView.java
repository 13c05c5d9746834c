/*
 * Animates its text from 0 up to a target value over one second, formatting each intermediate
 * float with a pattern the caller supplies.
 */
package com.cc.lenovo.mylibray.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字从 0 滚动增长到目标值的 TextView
 */
public class CountNumberTextView extends TextView {

    private static final long DURATION = 1000;

    public CountNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param number 目标数字
     * @param format 格式，如 "%1$01.0f"
     */
    public void showNumberWithAnimation(float number, final String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The pattern must accept a float; with %1$01.0f, a value of 12.6 shows as 13.
                // Each call starts a new animator.
                setText(String.format(format, (Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
