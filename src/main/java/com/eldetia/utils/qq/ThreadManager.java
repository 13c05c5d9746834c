/*
 * Gives a new Handler on the main looper, so work posted to it runs on the UI thread.
 */
package com.eldetia.utils.qq;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    /**
     * 主线程 Handler
     */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
