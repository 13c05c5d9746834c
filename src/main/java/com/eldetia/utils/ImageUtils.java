/*
 * Wraps Glide loads into an ImageView in four overloads, and encodes a bitmap as Base64 text of
 * its JPEG bytes.
 */
package com.eldetia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载 (Glide) 与转换
 */
public class ImageUtils {

    public static void setImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImg(Context context, ImageView imageView, String url, int placeholder) {
        // One resource serves both as the placeholder while loading and as the image shown when
        // loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void setImg(Context context, ImageView imageView, String url, int placeholder, int error) {
        // This overload takes separate resources for the loading state and the failure state.
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void setImg(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Bitmap 按质量压缩成 JPEG 后转 Base64 字符串
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A lower quality gives smaller JPEG bytes and therefore a shorter Base64 string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // With DEFAULT flags, the output contains line breaks every 76 characters.
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }
}
