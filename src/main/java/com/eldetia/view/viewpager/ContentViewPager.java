/*
 * ViewPager that ignores all touch input, so pages change only through setCurrentItem.
 */
package com.eldetia.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页内容页：不能左右滑动，只随底部标签切换
 */
public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 切换标签时直接跳到对应页，不做滑动动画
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views receive every touch; together with onTouchEvent
        // returning false, drags never turn pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
