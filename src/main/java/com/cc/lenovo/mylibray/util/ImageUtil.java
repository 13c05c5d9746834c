/*
 * Loads bitmaps either from a URL, scaled to an exact size, or from a local file, subsampled so
 * the long side fits a limit.
 */
package com.cc.lenovo.mylibray.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 下载网络图片并缩放到指定宽高，失败返回 null
     */
    public static Bitmap getBitmap(String url, int width, int height) {
        try {
            // This call blocks on the network; on Android's main thread the resulting
            // NetworkOnMainThreadException is caught and null is returned.
            InputStream in = new URL(url).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Scales to exactly width by height, ignoring the source's aspect ratio.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            StringUtils.toLog("getBitmap", e.toString());
            return null;
        }
    }

    /**
     * 本地图片路径转 Bitmap，按长边不超过 1024 采样
     */
    public static Bitmap photoPath2Bitmap(String path) {
        return photoPath2Bitmap(path, 1024);
    }

    /**
     * 本地图片路径转 Bitmap，按长边不超过 maxPixel 采样
     */
    public static Bitmap photoPath2Bitmap(String path, int maxPixel) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = 1;
        // Example: a 4000x3000 image with maxPixel 1024 gives 4000, 2000, then 1000, so
        // inSampleSize is 4 and the bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / size > maxPixel) {
            size *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(path, options);
    }
}
