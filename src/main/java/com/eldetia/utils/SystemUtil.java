/*
 * Returns the device brand string from Build.BRAND.
 */
package com.eldetia.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
