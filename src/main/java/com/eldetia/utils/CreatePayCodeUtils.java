/*
 * Encodes a string as a QR code with ZXing. Each module becomes an opaque black or white pixel in
 * an ARGB bitmap. When a logo is given, it is scaled into a square at the centre.
 */
package com.eldetia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class CreatePayCodeUtils {

    /**
     * @param content 二维码内容
     * @param logo    中间的图标, 可为 null
     * @param size    边长(像素)
     * @param margin  白边宽度(模块数)
     * @return 二维码图片, 失败返回 null
     */
    public static Bitmap createQRImage(String content, Bitmap logo, int size, int margin) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The highest error-correction level keeps the code readable while the logo covers its
        // centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            // An encoding failure is logged and reported to the caller as null.
            return null;
        }
        // Width and height come from the matrix, because the writer treats size only as a minimum.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row, so module (x, y) goes to index y * w + x.
                pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            // 图标占二维码的 1/5
            int logoSize = w / 5;
            // For w = 500 the logo is 100 px square, with left and top both at 200.
            int left = (w - logoSize) / 2;
            int top = (h - logoSize) / 2;
            // A null source rect scales the whole logo into the destination square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
