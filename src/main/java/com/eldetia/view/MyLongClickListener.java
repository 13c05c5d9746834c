/*
 * Forwards a long press together with the view's Integer position tag and returns true, consuming
 * the event.
 */
package com.eldetia.view;

import android.view.View;

import com.eldetia.R;

/**
 * 列表条目长按，条目位置取自 R.id.tag_first
 */
public abstract class MyLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        myLongOnClick((Integer) v.getTag(R.id.tag_first), v);
        return true;
    }

    public abstract void myLongOnClick(int position, View view);
}
