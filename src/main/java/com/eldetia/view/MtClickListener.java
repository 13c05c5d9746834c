/*
 * Forwards a click together with the Integer position tagged on the view; a view without that tag
 * fails when the tag is unboxed.
 */
package com.eldetia.view;

import android.view.View;

import com.eldetia.R;

/**
 * 列表条目点击，条目位置取自 R.id.tag_first
 */
public abstract class MtClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        myOnClick((Integer) v.getTag(R.id.tag_first), v);
    }

    public abstract void myOnClick(int position, View v);
}
