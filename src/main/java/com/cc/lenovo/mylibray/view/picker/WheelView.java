/*
 * A bare View with only the inflation constructor; it draws nothing and handles no input.
 */
package com.cc.lenovo.mylibray.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择控件。应用里只有本包的监听接口引用它，未被直接使用。
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
