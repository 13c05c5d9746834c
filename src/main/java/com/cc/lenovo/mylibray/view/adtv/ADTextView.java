/*
 * Single-line vertical ticker of AdEntity items. setTexts resets the state and, when there are at
 * least two items, posts mScroll after mInterval. mScroll then raises mOffset by mSpeed pixels
 * every 16ms until a full view height has passed, advances mIndex and waits mInterval again.
 * onDraw paints the current item raised by mOffset and the next item one view height below it, and
 * a click reports the current item's URL.
 */
package com.cc.lenovo.mylibray.view.adtv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 竖直滚动的广告条：每条停留 interval 毫秒，然后以每帧 speed 像素向上滚出，下一条滚入
 */
public class ADTextView extends View {

    public interface OnItemClickListener {
        void onClick(String mUrl);
    }

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mContentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<AdEntity> mTexts;
    private int mSpeed = 3;
    private int mInterval = 2000;
    private int mIndex;
    private float mOffset;

    /**
     * Example: with a height of 40px and speed 3, the offset reaches 42 after 14 frames (about
     * 224ms), then snaps to 0 as the index wraps, for instance from 2 to 0 with three items.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            mOffset += mSpeed;
            if (mOffset >= getHeight()) {
                mOffset = 0;
                mIndex = (mIndex + 1) % mTexts.size();
                postDelayed(this, mInterval);
            } else {
                postDelayed(this, 16);
            }
            invalidate();
        }
    };

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        mFrontPaint.setTextSize(textSize);
        mFrontPaint.setColor(Color.rgb(0xFF, 0x57, 0x22));
        mContentPaint.setTextSize(textSize);
        mContentPaint.setColor(Color.DKGRAY);
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setTexts(List<AdEntity> texts) {
        mTexts = texts;
        mIndex = 0;
        mOffset = 0;
        // Cancels any pending step so repeated calls never run two scroll loops; a single item is
        // never scrolled.
        removeCallbacks(mScroll);
        if (texts.size() > 1) {
            postDelayed(mScroll, mInterval);
        }
        invalidate();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTexts != null && !mTexts.isEmpty()) {
                    listener.onClick(mTexts.get(mIndex).getUrl());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mContentPaint.getFontMetrics();
        // Height is one line of text plus vertical padding; resolveSize still lets an exact or
        // smaller size from the parent win.
        int height = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTexts == null || mTexts.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mContentPaint.getFontMetrics();
        // Centers the text vertically, where ascent is negative. Example: height 40, ascent -13
        // and descent 3 give a baseline of 25 before the offset is subtracted.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2 - mOffset;
        drawItem(canvas, mTexts.get(mIndex), baseline);
        if (mOffset > 0) {
            drawItem(canvas, mTexts.get((mIndex + 1) % mTexts.size()), baseline + getHeight());
        }
    }

    private void drawItem(Canvas canvas, AdEntity entity, float baseline) {
        float x = getPaddingLeft();
        String front = entity.getFront();
        if (front != null && front.length() > 0) {
            canvas.drawText(front, x, baseline, mFrontPaint);
            // The content starts half a text size after the highlighted front label.
            x += mFrontPaint.measureText(front) + mFrontPaint.getTextSize() / 2;
        }
        String text = (entity.getBack() == null ? "" : entity.getBack())
                + (entity.getContent() == null ? "" : entity.getContent());
        canvas.drawText(text, x, baseline, mContentPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScroll);
    }
}
