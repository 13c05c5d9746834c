/*
 * Uses a plain ScrollView as the refreshable child and redirects children declared in the layout
 * into it.
 */
package com.cc.lenovo.mylibray.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可下拉刷新的 ScrollView，布局中写在它里面的子 View 放进内部的 ScrollView
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        return new ScrollView(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Inflation adds XML children through this overload, so they go into the inner ScrollView,
        // which accepts only one direct child.
        getRefreshableView().addView(child, index, params);
    }
}
