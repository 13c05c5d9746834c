/*
 * Reads the item position from the clicked view's tag and passes it, with the view, to myOnClick.
 */
package com.eldetia.presenter;

import android.view.View;

/**
 * 列表项点击, 位置取自 View 的 tag
 */
public abstract class MyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The tag must hold an Integer; a null tag fails on unboxing and another type fails on the
        // cast.
        myOnClick((Integer) v.getTag(), v);
    }

    public abstract void myOnClick(int position, View v);
}
