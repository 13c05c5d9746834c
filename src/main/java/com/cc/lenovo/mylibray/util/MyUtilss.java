/*
 * Static view and navigation helpers: resize a view, apply an asset font, hide the soft keyboard,
 * and open WebViewActivity with a URL and title.
 */
package com.cc.lenovo.mylibray.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.eldetia.ui.activity.WebViewActivity;

/**
 * 常用工具
 */
public class MyUtilss {

    /**
     * 设置控件宽高
     */
    public static void setWidth(View view, int width, int height) {
        // The view must already have LayoutParams, as it does after being added to a parent; width
        // and height are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 使用 assets 中的字体
     */
    public static void setTextTypeface(Context context, TextView textView, String fontName) {
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
        } catch (RuntimeException e) {
            // 字体文件不存在时保持默认字体
            StringUtils.toLog("setTextTypeface", e.getMessage());
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void tohideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window
            // whose keyboard should close.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开网页
     */
    public static void toWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
