/*
 * Wraps one private SharedPreferences file, opened once by name in the constructor. Typed getters
 * return the caller's default when a key is missing, and each putter opens its own editor, writes
 * one value and commits it. Reading a key under a different type than it was stored with throws
 * ClassCastException.
 */
package com.cc.lenovo.mylibray.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写封装
 */
public class SharedPrefUtil {
    private final SharedPreferences sp;

    public SharedPrefUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getSharePrefString(String key) {
        return getSharePrefString(key, "");
    }

    public String getSharePrefString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * commit() writes to disk before returning, unlike apply(), so each put blocks the calling
     * thread until it is saved.
     */
    public void putSharePrefString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public boolean getSharePrefBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putSharePrefBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public int getSharePrefInteger(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putSharePrefInteger(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void clear() {
        sp.edit().clear().commit();
    }
}
