/*
 * Starts the camera or an image picker for a host activity and, once the host forwards its
 * onActivityResult, turns the returned image into a local file path. Without a CompressConfig, the
 * path goes straight to takeSuccess. With one, the image is decoded at reduced size, optionally
 * rotated by EXIF, and re-encoded as JPEG on a background thread, with the result posted back to
 * the main thread. The camera route relies on the outPutUri stored by onPickFromCapture, and
 * failures to obtain or compress the image report takeFail with an empty list.
 */
package com.cc.lenovo.mylibray.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.cc.lenovo.mylibray.takephoto.compress.CompressConfig;
import com.cc.lenovo.mylibray.takephoto.model.TImage;
import com.cc.lenovo.mylibray.takephoto.model.TResult;
import com.cc.lenovo.mylibray.takephoto.model.TakePhotoOptions;
import com.cc.lenovo.mylibray.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 拍照 / 从相册选图，并按 CompressConfig 压缩，结果回调 TakeResultListener。
 * 所在 Activity 需把 onActivityResult 转给 {@link #onActivityResult}。
 */
public class TakePhoto {

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    /**
     * onActivityResult ignores any other request code, so the host can route all of its results
     * here.
     */
    private static final int PICK_FROM_CAPTURE = 1001;
    private static final int PICK_FROM_GALLERY = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    /**
     * An empty builder leaves both flags false, so the gallery uses ACTION_GET_CONTENT and no EXIF
     * rotation is applied.
     */
    private TakePhotoOptions options = new TakePhotoOptions.Builder().create();
    private Uri outPutUri;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 拍照，照片存到 outPutUri
     */
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    /**
     * 从相册选图
     */
    public void onPickFromGallery() {
        Intent intent;
        if (options.isWithOwnGallery()) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    /**
     * A non-null config sends every later result through compress; showCompressDialog adds a
     * progress dialog while it runs.
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY) {
            return;
        }
        // Any result other than RESULT_OK, including the user backing out, counts as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path = null;
        if (requestCode == PICK_FROM_CAPTURE) {
            path = outPutUri.getPath();
        } else if (data != null && data.getData() != null) {
            path = uriToPath(data.getData());
        }
        // A gallery result with no data URI, a failed copy, or a missing file all end here.
        if (path == null || !new File(path).exists()) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "获取图片失败");
            return;
        }
        if (compressConfig == null) {
            listener.takeSuccess(result(path));
        } else {
            compress(path);
        }
    }

    private TResult result(String path) {
        ArrayList<TImage> images = new ArrayList<TImage>();
        images.add(new TImage(path));
        return new TResult(images);
    }

    /**
     * file:// 直接取路径，其它（content://）复制到缓存目录
     */
    private String uriToPath(Uri uri) {
        // A file URI already names a local file; other schemes, such as content, are streamed into
        // a cache file so later steps have a File path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // The timestamp keeps successive picks from overwriting each other; the copy is named
            // .jpg whatever the source format.
            File file = new File(cacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private File cacheDir() {
        // Prefers the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        dir.mkdirs();
        return dir;
    }

    /**
     * 在后台线程压缩，结果回到主线程
     */
    private void compress(final String path) {
        final ProgressDialog dialog = showCompressDialog
                ? ProgressDialog.show(activity, null, "正在压缩照片...") : null;
        // A handler on the main looper makes the dialog dismissal and the listener callbacks run
        // on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final String compressPath = compressImage(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (compressPath == null) {
                            listener.takeFail(new TResult(new ArrayList<TImage>()), "图片压缩失败");
                        } else {
                            listener.takeSuccess(result(compressPath));
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 先按长边 maxPixel 采样，再降低 JPEG 质量直到不超过 maxSize
     */
    private String compressImage(String path) {
        try {
            Bitmap bitmap = ImageUtil.photoPath2Bitmap(path, compressConfig.getMaxPixel());
            if (bitmap == null) {
                return null;
            }
            // Rotation happens only on this compression path; without a CompressConfig the
            // original file is returned unrotated.
            if (options.isCorrectImage()) {
                bitmap = rotate(bitmap, path);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality steps 100, 95, 90 and so on while the output exceeds maxSize. After the pass
            // at 10, quality becomes 5 and the loop stops, so 10 is the lowest quality tried and
            // the last output is kept even if it is still too large. Example: with maxSize 200000,
            // output of 260000 bytes at 100 and 190000 at 95 stops at 95.
            int quality = 100;
            do {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= 5;
            } while (bytes.size() > compressConfig.getMaxSize() && quality > 5);
            // Reserving raw writes a compress_-prefixed copy into the cache dir. Otherwise the
            // JPEG overwrites the file at path, which for content picks is the cache copy rather
            // than the gallery file.
            File file = compressConfig.isEnableReserveRaw()
                    ? new File(cacheDir(), "compress_" + new File(path).getName()) : new File(path);
            OutputStream out = new FileOutputStream(file);
            bytes.writeTo(out);
            out.close();
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按 EXIF 方向旋转
     */
    private Bitmap rotate(Bitmap bitmap, String path) throws Exception {
        // An unreadable EXIF block throws, which compressImage turns into a failure; orientation
        // codes other than 90, 180 and 270 leave the bitmap as is.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
