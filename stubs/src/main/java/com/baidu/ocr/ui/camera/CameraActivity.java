// Stand-in for the Baidu OCR camera screen. No camera: the "photo" is the extra "imagePath" or else the
// newest file in files/camera; it is copied, with its <photo>.txt fields file if there is one, to the
// extra "outputFilePath", and the screen answers RESULT_OK with the extra "contentType" it was given.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        setContentView(status);
        String path = ImageGridActivity.cameraShot(this);
        if (path == null) {
            status.setText("没有可用的相机");
            return;
        }
        String out = getIntent().getStringExtra("outputFilePath");
        try {
            File fields = new File(path + ".txt");
            Files.copy(new File(path).toPath(), new File(out).toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (fields.isFile()) {
                Files.copy(fields.toPath(), new File(out + ".txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                new File(out + ".txt").delete();
            }
        } catch (IOException e) {
            status.setText(e.toString());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        finish();
    }
}
