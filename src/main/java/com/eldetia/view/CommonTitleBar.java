/*
 * Title bar that inflates its layout into itself, sets a blue background and a 48 dp minimum
 * height, and looks up the back area and title text once in the constructor for the later setters
 * to use.
 */
package com.eldetia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetia.R;

/**
 * 通用标题栏：左侧返回按钮，中间标题
 */
public class CommonTitleBar extends RelativeLayout {
    private LinearLayout backLl;
    private TextView nameTxt;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_title_bar, this, true);
        setBackgroundColor(0xFF3A8EF6);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        backLl = (LinearLayout) findViewById(R.id.title_bar_back);
        nameTxt = (TextView) findViewById(R.id.title_bar_name);
    }

    public void setActName(String name) {
        nameTxt.setText(name);
    }

    /**
     * canDestory 为 true 时点返回关闭 activity
     */
    public void setCanClickDestory(final Activity activity, final boolean canDestory) {
        // Replaces any earlier listener on the back area; with canDestory false, a click reaches
        // this listener but does nothing.
        backLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canDestory) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Exposes the back area so callers can attach their own listener, which replaces the one set
     * by setCanClickDestory.
     */
    public LinearLayout getBtn_back() {
        return backLl;
    }

    public void hideBackBtn() {
        backLl.setVisibility(View.GONE);
    }
}
