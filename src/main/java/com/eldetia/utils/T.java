/*
 * Sends every public method to one private show method, which builds a Toast, optionally centres
 * it and displays it. The variants differ only in context, duration and centring. Variants without
 * a Context parameter use the application object.
 */
package com.eldetia.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.eldetia.gloabl.MApplication;

/**
 * Toast 提示工具
 */
public class T {

    private static void show(Context context, String msg, int duration, boolean center) {
        Toast toast = Toast.makeText(context, msg, duration);
        if (center) {
            // Zero offsets place the toast exactly at the centre of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void ss(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_SHORT, false);
    }

    public static void ss(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * Behaves the same as ss(String), and so do showCustomeOk and showCustomeFail.
     */
    public static void showCustomeShort(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_SHORT, false);
    }

    public static void showCustomeLong(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_LONG, false);
    }

    /** 成功提示 */
    public static void showCustomeOk(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_SHORT, false);
    }

    /** 失败提示 */
    public static void showCustomeFail(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_SHORT, false);
    }

    public static void showInCenterShort(String msg) {
        show(MApplication.getApplication(), msg, Toast.LENGTH_SHORT, true);
    }

    public static void showInCenterLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }
}
