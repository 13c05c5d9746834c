/*
 * Draws a gray full ring, a blue arc over it for the current percent, and centred text, all inside
 * a square at the top-left sized by the smaller dimension. setPercentData stores the text right
 * away and animates the percent field from 0 to the target over one second, redrawing on every
 * frame, so onDraw always reads the latest animated value.
 */
package com.eldetia.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环百分比：灰色底环上按百分比画出彩色圆弧，中间显示文字
 */
public class CirclePercentBar extends View {
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float percent;
    private String text = "";

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    /**
     * percent 为 0~100，圆弧从0动画到该值
     */
    public void setPercentData(float percent, TimeInterpolator interpolator, String text) {
        this.text = text;
        // Each call restarts the arc from 0, even if a value was already shown.
        ValueAnimator animator = ValueAnimator.ofFloat(0, percent);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CirclePercentBar.this.percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke width so the thick ring stays inside the view; a 16 px stroke
        // in a 200 px view gives a rect from 8 to 192.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set(half, half, size - half, size - half);
        ringPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF3A8EF6);
        // Percent maps onto 360 degrees starting from the top; 25 gives a 90 degree clockwise
        // sweep.
        canvas.drawArc(rect, -90, 360 * percent / 100, false, ringPaint);
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down until the glyphs are centred vertically on the middle.
        canvas.drawText(text, size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
