/*
 * Reads the versionName of this app's own package through the PackageManager of the stored
 * context.
 */
package com.eldetia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取当前应用版本
 */
public class GetAppVersion {
    private Context context;

    public GetAppVersion(Context context) {
        this.context = context;
    }

    /**
     * 版本名称 versionName
     */
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the lookup fails, the result is an empty string rather than null.
            return "";
        }
    }
}
