/*
 * Every call returns the same pic.jpg file in internal app storage.
 */
package com.eldetia.utils.baidu;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 拍照识别用的图片文件
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
