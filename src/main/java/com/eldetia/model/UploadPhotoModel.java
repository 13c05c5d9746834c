/*
 * Uploads a photo as a Base64 string in the photo field to the shared MyUrls.XYK_SERVER endpoint
 * under one OperationType. Three entry points take a ready string, a file path or a Bitmap; the
 * path and Bitmap versions encode through ImageUtils.Bitmap2StrByBase64 and pass an extra 60000
 * argument to MyXUtil.post.
 */
package com.eldetia.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class UploadPhotoModel {

    /**
     * The caller must already have encoded the photo, since this method sends the string
     * unchanged.
     */
    public void uploadPhotoBase(String photo, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10010");
        map.put("photo", photo);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    public void uploadPhoto(String photoPath, Callback.CommonCallback<String> callBack) {
        // BitmapFactory.decodeFile loads the whole image into memory and returns null when the
        // file cannot be decoded.
        Bitmap tempBtm = BitmapFactory.decodeFile(photoPath);
        String photo = ImageUtils.Bitmap2StrByBase64(tempBtm, 30);

        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10010");
        map.put("photo", photo);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack, 60000);
    }
    public void uploadPhotoBitmap(Bitmap bitmap, Callback.CommonCallback<String> callBack) {
        String photo = ImageUtils.Bitmap2StrByBase64(bitmap, 30);
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10010");
        map.put("photo", photo);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack, 60000);
    }

}
