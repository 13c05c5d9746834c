// Stand-in for the lzy ImagePicker grid screen. No gallery or camera here: the album is the folder
// files/gallery (tap an image to pick it); with EXTRAS_TAKE_PICKERS the "photo" is the extra
// "imagePath" or else the newest file in files/camera. Answers RESULT_CODE_ITEMS with the ImageItem list.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private final ArrayList<ImageItem> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            String path = cameraShot(this);
            if (path == null) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                pick(path);
            }
            return;
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] files = new File(getFilesDir(), "gallery").listFiles(f -> !f.getName().endsWith(".txt"));
        if (files == null || files.length == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        } else {
            Arrays.sort(files);
            BitmapFactory.Options small = new BitmapFactory.Options();
            small.inSampleSize = 4;
            for (final File f : files) {
                LinearLayout row = new LinearLayout(this);
                ImageView thumb = new ImageView(this);
                thumb.setImageBitmap(BitmapFactory.decodeFile(f.getPath(), small));
                row.addView(thumb, new LinearLayout.LayoutParams(200, 200));
                TextView name = new TextView(this);
                name.setText(f.getName());
                row.addView(name);
                row.setOnClickListener(v -> pick(f.getAbsolutePath()));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void pick(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        picked.add(item);
        ImagePicker picker = ImagePicker.getInstance();
        // Unlike the library's grid, where taps select or unselect and a complete button returns
        // the selection, a tap here adds the path again even if already picked, and in multi mode
        // the screen answers only once the count reaches the select limit.
        if (!picker.isMultiMode() || picked.size() >= picker.getSelectLimit()
                || getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
            finish();
        }
    }

    /** The camera "photo" of the stand-ins: the extra "imagePath", or else the newest file in files/camera. */
    public static String cameraShot(Activity a) {
        String path = a.getIntent().getStringExtra("imagePath");
        File[] shots = new File(a.getFilesDir(), "camera").listFiles(f -> !f.getName().endsWith(".txt"));
        if (path == null && shots != null && shots.length > 0) {
            Arrays.sort(shots, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            path = shots[0].getAbsolutePath();
        }
        return path;
    }
}
