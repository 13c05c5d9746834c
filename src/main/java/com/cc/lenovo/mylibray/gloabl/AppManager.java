/*
 * Keeps one process-wide stack of activities registered by the base activities, so callers can
 * finish the newest, every instance of one class, or all of them. An entry leaves the stack only
 * through these methods or when it is found destroyed on the next add.
 */
package com.cc.lenovo.mylibray.gloabl;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 管理：记录打开的界面，用于按类关闭和退出应用
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到堆栈（已销毁的顺便移除）
     */
    public void addActivity(Activity activity) {
        // Loops over a copy because removing from the stack while iterating it directly would
        // throw ConcurrentModificationException.
        for (Activity a : new ArrayList<Activity>(activityStack)) {
            if (a.isDestroyed()) {
                activityStack.remove(a);
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束当前（最后加入的）Activity
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * 结束指定类名的 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<Activity>(activityStack)) {
            // The match is on the exact class, so subclasses of cls are kept, and every matching
            // instance is finished.
            if (a.getClass().equals(cls)) {
                activityStack.remove(a);
                a.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity
     */
    public void AppExit(Context context) {
        for (Activity a : activityStack) {
            a.finish();
        }
        activityStack.clear();
    }
}
