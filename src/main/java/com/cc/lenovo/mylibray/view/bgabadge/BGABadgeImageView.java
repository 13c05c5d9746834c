/*
 * ImageView that paints a red badge over its top-right corner after drawing the image: a small dot
 * when badgeText is null, otherwise a pill with white centered text. The three badge methods only
 * set showBadge and badgeText and then invalidate, leaving all painting to onDraw.
 */
package com.cc.lenovo.mylibray.view.bgabadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 右上角可显示红色圆点或数字徽章的 ImageView
 */
public class BGABadgeImageView extends ImageView implements BGABadgeable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean showBadge;
    /**
     * 为 null 时显示圆点
     */
    private String badgeText;

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void showCirclePointBadge() {
        showBadge = true;
        badgeText = null;
        invalidate();
    }

    @Override
    public void showTextBadge(String badgeText) {
        showBadge = true;
        this.badgeText = badgeText;
        invalidate();
    }

    @Override
    public void hiddenBadge() {
        showBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showBadge) {
            return;
        }
        paint.setColor(Color.RED);
        if (badgeText == null) {
            float r = 4 * density;
            canvas.drawCircle(getWidth() - r, r, r, paint);
            return;
        }
        float h = 16 * density;
        // The pill is 16dp tall and at least that wide, growing to the text width plus 8dp.
        // Example at density 2: h is 32px; text 24px wide gives a w of 40px, while narrower text
        // stays a 32px circle.
        float w = Math.max(h, paint.measureText(badgeText) + 8 * density);
        canvas.drawRoundRect(new RectF(getWidth() - w, 0, getWidth(), h), h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(badgeText, getWidth() - w / 2, h / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
