/*
 * Builds an alert card from plain views and overlays it on the Activity's content view instead of
 * opening a window. The constructor assembles a dimmed full-screen frame and a centered white card
 * holding an optional title and message, a container for extra views, a divider and a row of
 * buttons. show attaches the frame and plays the enter animation; dismiss plays the exit animation
 * and detaches the frame after its duration. The showing flag stops repeated show or dismiss calls
 * from adding or removing the frame twice.
 */
package com.cc.lenovo.mylibray.view.alertView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿 iOS 的提示框：盖在当前界面上，按钮点击回调 OnItemClickListener，
 * 取消按钮的 position 为 -1，其余按钮依次为 0、1、2…（先 destructive 后 others）
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout extContainer;
    private boolean showing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        float density = context.getResources().getDisplayMetrics().density;

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        // Being clickable, the frame consumes taps on the dimmed area so they never reach the
        // views underneath; these taps do not dismiss the alert.
        rootView.setClickable(true);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        contentContainer.setBackground(bg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (270 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        rootView.addView(contentContainer, params);

        if (title != null && title.length() > 0) {
            TextView tvTitle = createText(title, 18, Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            contentContainer.addView(tvTitle);
        }
        if (msg != null && msg.length() > 0) {
            contentContainer.addView(createText(msg, 15, Color.DKGRAY));
        }
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(extContainer);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        contentContainer.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        contentContainer.addView(buttons);
        if (cancel != null) {
            addButton(buttons, cancel, Color.GRAY, -1);
        }
        // Numbering continues across both arrays. Example: cancel Cancel, destructive {Delete} and
        // others {A, B} give positions -1, 0, 1 and 2, with Cancel leftmost.
        int position = 0;
        if (destructive != null) {
            for (String s : destructive) {
                addButton(buttons, s, Color.RED, position++);
            }
        }
        if (others != null) {
            for (String s : others) {
                addButton(buttons, s, Color.rgb(0x00, 0x7A, 0xFF), position++);
            }
        }
    }

    private TextView createText(String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Bottom padding is zero, so a title and message stacked above each other are separated
        // only by top padding.
        tv.setPadding(padding, padding, padding, 0);
        return tv;
    }

    private void addButton(LinearLayout buttons, String text, int color, final int position) {
        TextView tv = createText(text, 17, color);
        int padding = tv.getPaddingTop();
        // Applies the 12dp top padding to both top and bottom and drops horizontal padding; zero
        // width with weight 1 splits the row evenly among the buttons.
        tv.setPadding(0, padding, 0, padding);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener runs before dismiss, so isShowing is still true inside it.
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        buttons.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * 添加拓展布局（如输入框），显示在按钮上方
     */
    public AlertView addExtView(View extView) {
        // Extra views sit between the message and the divider, in the order they were added;
        // returning this allows chaining.
        extContainer.addView(extView);
        return this;
    }

    /**
     * 设置提示框距底部的距离（键盘弹出时上移）
     */
    public void setMarginBottom(int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        // Because the card uses centered gravity, a bottom margin pushes it upward.
        params.bottomMargin = marginBottom;
        contentContainer.setLayoutParams(params);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                AlertAnimateUtil.getAnimationResource(Gravity.CENTER, true)));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        Animation out = AnimationUtils.loadAnimation(context,
                AlertAnimateUtil.getAnimationResource(Gravity.CENTER, false));
        contentContainer.startAnimation(out);
        // Removal waits for the exit animation's duration, so the card finishes animating before
        // it leaves the view hierarchy.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
            }
        }, out.getDuration());
    }
}
