// Stand-in for the yzq zxinglibrary scan screen. No camera: it decodes, with zxing core, the image at the
// extra "imagePath" (or else the newest file in files/camera) and answers RESULT_OK with extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.Collections;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        setContentView(status);
        String path = ImageGridActivity.cameraShot(this);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // With no image, or no code found below, the screen stays open with a message and gives no
        // result, where the library goes on scanning the camera.
        if (bitmap == null) {
            status.setText("没有可扫描的图片");
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            String text = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            finish();
        } catch (NotFoundException e) {
            status.setText("未识别到二维码");
        }
    }
}
