/*
 * Info logging that turns a null message into the text null.
 */
package com.cc.lenovo.mylibray.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
