/*
 * A dropdown PopupWindow that shows a ListView filled by a SpinerPopWindowAdapter. A tap on a row
 * closes the window, then reports the row position to the registered IOnItemSelectListener. The
 * caller must set the adapter and the listener before showing the window.
 */
package com.eldetia.spinner_popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 下拉选择弹框：点中一项回调 onItemClick(位置) 后关闭
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private ListView listView;
    private SpinerPopWindowAdapter.IOnItemSelectListener itemListener;

    public SpinerPopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 300 dp converted to pixels, e.g. 600 px at density 2.
        setHeight((int) (300 * context.getResources().getDisplayMetrics().density));
        setFocusable(true);
        // With the window focusable and touchable outside, plus the background set below, a tap
        // outside the list or the back key closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setAdatper(SpinerPopWindowAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setItemListener(SpinerPopWindowAdapter.IOnItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The window closes even when no listener is set.
        dismiss();
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }
}
