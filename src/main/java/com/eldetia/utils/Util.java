/*
 * Appends the stored login token to a URL as a query parameter, and encodes a bitmap as PNG bytes.
 */
package com.eldetia.utils;

import android.graphics.Bitmap;

import com.eldetia.gloabl.MApplication;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * 接口地址后拼接登录令牌
     */
    public static String addTokenForUrl(String url) {
        // The url must have no query of its own, because "?Token=" is appended as it is.
        return url + "?Token=" + MApplication.mSharedPref.getSharePrefString("token");
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after compress has written its pixels, and the caller
            // must not use bmp afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
