/*
 * Chooses a cache directory and writes bitmaps as PNG files. It can also save a snapshot of a view
 * into the public Pictures folder and then ask the media scanner to index the file.
 */
package com.eldetia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.eldetia.gloabl.MApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImageUrlUtils {

    /**
     * 图片缓存目录
     */
    public static String newGetCacheDir() {
        File dir = MApplication.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used in that case.
        if (dir == null) {
            dir = MApplication.getApplication().getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把图片以 PNG 写到 filePath
     */
    public static void saveBitmapFile(Bitmap bitmap, String filePath) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把控件当前的画面保存到相册
     */
    public static void saveImageToGallery(Context context, View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eldetia");
        dir.mkdirs();
        // Names based on a millisecond timestamp keep successive saves from overwriting each
        // other.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        saveBitmapFile(bitmap, file.getAbsolutePath());
        // 通知相册扫描新图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
