/*
 * Full-width popup menu that keeps its items in the order add() is called and builds views only
 * when show() runs. Each show() rebuilds the vertical list of text rows from the current items, so
 * items added between shows appear the next time. A tap dismisses the popup first and then passes
 * the item to the listener, if one is set. The popup is focusable, touchable outside and has an
 * opaque white background.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldetia.entity.PopupMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单弹框：按 add 的顺序列出菜单项，点中后回调 onItemSelected 并关闭
 */
public class PopupMenuList extends PopupWindow {

    public interface OnItemSelectedListener {
        void onItemSelected(PopupMenuItem item);
    }

    private Activity activity;
    private OnItemSelectedListener listener;
    private List<PopupMenuItem> items = new ArrayList<>();

    public PopupMenuList(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public PopupMenuItem add(int itemId, int titleRes) {
        PopupMenuItem item = new PopupMenuItem(itemId, titleRes);
        // Returns the created item so the caller can keep a reference to it.
        items.add(item);
        return item;
    }

    /**
     * anchor 为 null 时显示在屏幕底部，否则显示在 anchor 下方
     */
    public void show(View anchor) {
        // 16 dp padding in pixels; at density 2 that is 32 px, and icons then get pad * 3 / 2 = 48
        // px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout lin = new LinearLayout(activity);
        lin.setOrientation(LinearLayout.VERTICAL);
        for (final PopupMenuItem item : items) {
            TextView txt = new TextView(activity);
            txt.setText(item.getTitleRes());
            txt.setTextSize(16);
            txt.setTextColor(0xFF333333);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            txt.setPadding(pad, pad, pad, pad);
            txt.setCompoundDrawablePadding(pad);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // Bounds must be set because setCompoundDrawables uses the drawable's existing
                // bounds rather than its intrinsic size.
                icon.setBounds(0, 0, pad * 3 / 2, pad * 3 / 2);
                txt.setCompoundDrawables(icon, null, null, null);
            }
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is already closed by the time the listener runs.
                    dismiss();
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            });
            lin.addView(txt);
        }
        // Replaces the content built by any earlier show().
        setContentView(lin);
        if (anchor == null) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            showAsDropDown(anchor);
        }
    }
}
