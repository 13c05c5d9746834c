/*
 * Writes a bitmap as a JPEG at quality 100 into the app cache directory under a given name and
 * returns the file's absolute path.
 */
package com.eldetia.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ToolClass {

    /**
     * 图片以 JPEG 存到缓存目录, 返回文件路径; isCover 为 false 且文件已存在时不覆盖
     */
    public static String saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean isCover) {
        File file = new File(context.getCacheDir(), fileName);
        // With isCover false, an existing file is reused as it is, even if its content differs
        // from this bitmap.
        if (file.exists() && !isCover) {
            return file.getAbsolutePath();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
