/*
 * Lets a user photograph three identity documents and registers each photo with the server. A tap
 * on one of three image views sets state to "1", "2" or "3" to pick the slot, and showPhotoType
 * opens the picker's camera. onActivityResult passes the first returned path to uploadToServer,
 * which compresses and saves a copy into paths and posts it. On a good reply onceRequest sends the
 * full URL with PathType equal to state, then stores the relative path in the slot field and shows
 * the saved file. state and paths are read again when each asynchronous reply arrives, so the slot
 * filled is whichever one is current at that moment.
 */
package com.eldetia.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.http.HttpClient;
import com.eldetia.http.RequestParams;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.PictureUtil;
import com.eldetia.utils.T;
import com.eldetia.utils.TakePictureManager;
import com.eldetia.utils.ToolClass;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.ActionSheetDialog;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Receives user-state results from MerViewPresenterImpl through the MerViewView callbacks.
 */
public class UploadDocumentActivity extends BaseActivity implements MerViewView {

    /**
     * Slot "1". initView fills it from FCardUrl, and a successful onceRequest with state "1"
     * writes FCardUrl and reloads it.
     */
    @ViewInject(R.id.id_id_card_z)
    private ImageView image_z;
    /**
     * Slot "2". It pairs with BCardUrl both in initView and in onceRequest.
     */
    @ViewInject(R.id.id_id_card_f)
    private ImageView image_f;
    /**
     * Slot "3". It pairs with HandUrl.
     */
    @ViewInject(R.id.id_id_card_hold)
    private ImageView image_hold;

    /**
     * Selects the slot that later replies fill and is sent as PathType. "0" means no slot was
     * picked, and uploadToServer then reports failure.
     */
    private String state = "0";
    private String url;
    @ViewInject(R.id.titlebar_zizhi_photo)
    private CommonTitleBar title;
    private LinearLayout backLl;
    /**
     * The three slot fields hold relative image paths. The commit button accepts the form only
     * when all three are non-empty.
     */
    private String BCardUrl = "";
    private String FCardUrl = "";
    private String HandUrl = "";
    /**
     * Cleared on every activity result and then replaced by the list the picker returns. Only
     * element 0 is ever uploaded.
     */
    ArrayList<ImageItem> images = new ArrayList<>();//用于接收选择后的图片数据
    /** 请求预览*/
    public static final int REQUEST_CODE_PREVIEW = 101;
    /** 请求选择*/
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Passed to setSign in deleteImg as the validity period of the delete request's signature.
     */
    long signDuration = 600;
    @ViewInject(R.id.ll_statistics)
    private RelativeLayout ll;

    @Override
    protected int getContentView() {
        return R.layout.activity_upload_document;
    }

    /**
     * The status-bar steps run before layout padding. The padding at 117 pushes content below the
     * translucent bar that the same version check enables.
     */
    @Override
    protected void initView() {
        ActivityCollector.addActivity(UploadDocumentActivity.this);
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            setTranslucentStatus(true);
        }
        //通知栏的颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        //状态栏高度留白
        if (Build.VERSION.SDK_INT >= 19) {
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }

        // Images arrive as extras, and a non-empty extra is shown at once. image_f gets BCardUrl
        // and image_z gets FCardUrl.
        Intent intent = getIntent();
        if (intent != null) {
            BCardUrl = intent.getStringExtra("BCardUrl");
            FCardUrl = intent.getStringExtra("FCardUrl");
            HandUrl = intent.getStringExtra("HandUrl");
            if (!BCardUrl.equals("")) {
                ImageUtils.setImg(this, image_f, BCardUrl, R.drawable.morentupian);
            }
            if (!FCardUrl.equals("")) {
                ImageUtils.setImg(this, image_z, FCardUrl, R.drawable.morentupian);
            }
            if (!HandUrl.equals("")) {
                ImageUtils.setImg(this, image_hold, HandUrl, R.drawable.morentupian);
            }
        }
        // A local copy that shadows the state field. It holds the stored user state written by
        // getSuccess, not the slot selector.
        String state = MApplication.mSharedPref.getSharePrefString("state");
        // After a failed audit the stored Remark is shown. Neither dialog button does anything
        // further.
        if ("AuditedFail".equals(state)) {
            String remark = MApplication.mSharedPref.getSharePrefString("Remark");
            new AlertDialog(this).builder()
                    .setTitle("提示").setMsg(remark)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
        // Must be assigned here, because onResume calls getMerView on it.
        merImpl = new MerViewPresenterImpl(this, this);
        //权限
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE = 1; // 请求码
            // 所需的全部权限
            int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            // Requests all three permissions together if any one is missing. The result arrives in
            // onRequestPermissionsResult.
            if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED
                    || camera != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        }
        title.setActName("上传证件");

        // Back closes every activity registered with ActivityCollector, not only this screen.
        backLl = title.getBtn_back();
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollector.finishAll();
            }
        });

        // The VM policy is process-wide; any leaked SQLite object or closeable anywhere in the
        // process is only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }

    private MerViewPresenterImpl merImpl;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the picker. This keeps the stored state
        // and Remark current for the commit button.
        merImpl.getMerView();
    }

    @Override
    public void getSuccess(LoginInfo loginInfo) {
        // Prefs are written only when the reply passes both the network check and the 00 code
        // check. Otherwise the old values stay.
        if (UserUtils.isSuccessNet(this, loginInfo) && UserUtils.isSuccessCode00(loginInfo.getCode())) {
            LoginInfo.DataBean data = loginInfo.getData();
            // "state" is the key that initView and the commit branch compare with "AuditedFail".
            MApplication.mSharedPref.putSharePrefString("state", data.getUserState());
            MApplication.mSharedPref.putSharePrefString("sort", data.getGradeType());
            MApplication.mSharedPref.putSharePrefString("Remark", data.getRemark());
            MApplication.mSharedPref.putSharePrefInteger("GPSInterval", data.getGPSInterval());
        }
    }

    @Override
    public void getFail() {

    }

    @Override
    public void getLoading() {

    }

    /**
     * Wired by xUtils event injection. Each image tap records its slot in state before opening the
     * picker, so the upload reply knows where to go.
     */
    @Event(value = {R.id.id_id_card_z, R.id.id_id_card_f, R.id.id_id_card_hold, R.id.id_commit_id_card}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_id_card_z:
                state = "1";
                url = BCardUrl;
                showPhotoType();
                break;
            case R.id.id_id_card_f:
                state = "2";
                url = FCardUrl;
                showPhotoType();
                break;
            case R.id.id_id_card_hold:
                state = "3";
                url = HandUrl;
                showPhotoType();
                break;
            case R.id.id_commit_id_card:
                // Every slot must hold a path. Then the freshly stored user state decides the next
                // step: a failed audit asks for re-review through changeUserState, and any other
                // state just closes all activities.
                if (!BCardUrl.equals("") && !FCardUrl.equals("") && !HandUrl.equals("")) {
                    String state = MApplication.mSharedPref.getSharePrefString("state");
                    if ("AuditedFail".equals(state)) {
                        changeUserState();
                    } else {
                        T.showCustomeOk("提交成功");
                        ActivityCollector.finishAll();
                    }
                } else {
                    T.showCustomeLong("请把证件照上传完整！");
                }
                break;
        }
    }


    /**
     * Offers a single camera action. The select limit of 1 matches the upload of element 0 in
     * onActivityResult.
     */
    private void showPhotoType() {
        new ActionSheetDialog(this).builder().setTitle("选择图片")
                .setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(UploadDocumentActivity.this, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                // The picker's reply arrives in onActivityResult with
                                // REQUEST_CODE_SELECT.
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                        })
                .show();
    }

    TakePictureManager takePictureManager;
    private static final int REQUEST_CAMERA_CODE = 11; // 请求码

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The query can return null, return no rows, or lack the column. Each case leaves data
            // null, and the cursor is closed whenever one was returned.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only when takePictureManager has been assigned.
        if (takePictureManager != null)
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clearing first means a cancelled or unmatched result leaves no stale selection.
        images.clear();
        // RESULT_CODE_ITEMS pairs with a selection result carried in EXTRA_RESULT_ITEMS, and
        // RESULT_CODE_BACK with a preview result in EXTRA_IMAGE_ITEMS. Each is accepted only with
        // its matching request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    uploadToServer(images.get(0).path);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null && images.size() > 0) {
                    uploadToServer(images.get(0).path);
                }
            }
        }
    }


    /**
     * Deletes the object at fileName from the bucket. It blocks on the call, and on a 2xx status
     * it uploads images.get(0) again. Both client and service exceptions are only logged.
     */
    private void deleteImg(String fileName, final String path) {
        String bucket = "image-<APP_ID>";
        String cosPath = fileName;
        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest(bucket, cosPath);
        //设置签名有效期
        deleteObjectRequest.setSign(signDuration, null, null);
        try {
            DeleteObjectResult deleteObjectResult = MApplication.cosXmlService.deleteObject(deleteObjectRequest);
            int httpCode = deleteObjectResult.httpCode;
            if (httpCode >= 200 && httpCode < 300) {
                uploadToServer(images.get(0).path);
            }
            Log.w("TEST", "success ");
        } catch (CosXmlClientException e) {
            Log.w("TEST", "CosXmlClientException =" + e.toString());
        } catch (CosXmlServiceException e) {
            Log.w("TEST", "CosXmlServiceException =" + e.toString());
        }
    }

    /**
     * The local compressed copy from the most recent upload. onceRequest displays this file, so a
     * newer upload overwrites what an older reply shows.
     */
    String paths = "";

    /**
     * An empty path is ignored before the loading dialog opens. Once the dialog is shown, each
     * failure branch dismisses it, or onceRequest's callbacks do.
     */
    private void uploadToServer(String path) {
        if (!path.equals("")) {
            showLoadingDialog();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            bitmap = PictureUtil.compressImage(bitmap);
            // The timestamp makes each compressed copy a new file instead of overwriting the
            // previous one.
            paths = ToolClass.saveBitMapToFile(this, "image" + System.currentTimeMillis() + ".jpg", bitmap, true);
            String fileName = "image-" + System.currentTimeMillis() + ".jpg";
            File[] pathPictures = new File[1];
            if (paths != null) {
                pathPictures[0] = new File(paths);
            }
            HttpClient httpClient = new HttpClient();
            RequestParams params = new RequestParams();

            httpClient.postImage(MyUrls.ROOT_UPLOADE_URLWEB + "Core/controller.ashx?action=uploadimage", params, pathPictures, "POST", new HttpClient.OnResponseListener() {
                @Override
                public void onResponse(String response) {
                    // A bare "Error" reply is treated as a transport failure before any JSON
                    // parsing.
                    if (response.equals("Error")) {
                        dismissLoadingDialog();
                        T.showCustomeFail("上传失败");
                    } else {
                        try {
                            JSONObject object = new JSONObject(response);
                            String data = object.optString("url");
                            String res = object.optString("state");
                            // The reply is accepted only when url is non-empty, state is exactly
                            // SUCCESS, and url contains ".jpg". For example,
                            // {"state":"SUCCESS","url":"up/a.jpg"} goes on to onceRequest with
                            // ROOT_UPLOADE_URLWEB followed by up/a.jpg.
                            if (!StringUtils.isStringNull(data) && res.equals("SUCCESS") && data.contains(".jpg")) {
                                switch (state) {
                                    // The image was stored, but no slot was chosen, so it is
                                    // reported as a failure.
                                    case "0":
                                        dismissLoadingDialog();
                                        T.showCustomeFail("上传失败");
                                        break;
                                    case "1":
                                        // onceRequest gets the relative path from the reply
                                        // prefixed with ROOT_UPLOADE_URLWEB. Only once the server
                                        // stored it does the slot field keep the relative path;
                                        // the image_z slot fills FCardUrl, the same field initView
                                        // shows in image_z.
                                        onceRequest(MyUrls.ROOT_UPLOADE_URLWEB + data);
                                        break;
                                    case "2":
                                        onceRequest(MyUrls.ROOT_UPLOADE_URLWEB + data);
                                        break;
                                    case "3":
                                        onceRequest(MyUrls.ROOT_UPLOADE_URLWEB + data);
                                        break;
                                    default:
                                        dismissLoadingDialog();
                                        T.showCustomeFail("上传失败");
                                        break;
                                }
                            } else {
                                dismissLoadingDialog();
                                T.showCustomeFail("上传失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            T.showCustomeFail("上传失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the user id, the full image URL and the current state as PathType to the token-signed
     * edit endpoint. The JSON puts cannot fail for these string values, so the catch only logs.
     */
    private void onceRequest(final String url) {
        JSONObject object = new JSONObject();
        try {
            object.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            object.put("Value", url);
            object.put("PathType", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditUserImageUrl), object, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The loading dialog opened by uploadToServer is closed here on success and in
                // onError, whatever the reply says.
                dismissLoadingDialog();
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (UserUtils.isSuccessCode00(object.optInt("Code"))) {
                            T.showCustomeOk("上传成功");
                            // Shows the local file from the last upload, keyed by state at the
                            // time this reply arrives; the slot field keeps the stored relative path.
                            String stored = url.substring(MyUrls.ROOT_UPLOADE_URLWEB.length());
                            switch (state) {
                                case "1":
                                    FCardUrl = stored;
                                    Glide.with(UploadDocumentActivity.this).load(new File(paths)).placeholder(R.mipmap.morentupian_photo).dontAnimate().error(R.drawable.morentupian).diskCacheStrategy(DiskCacheStrategy.RESULT).into(image_z);
                                    break;
                                case "2":
                                    // Slot "2" writes BCardUrl, the field initView shows in
                                    // image_f, so the two stay paired.
                                    BCardUrl = stored;
                                    Glide.with(UploadDocumentActivity.this).load(new File(paths)).placeholder(R.mipmap.morentupian_photo).dontAnimate().error(R.drawable.morentupian).diskCacheStrategy(DiskCacheStrategy.RESULT).into(image_f);
                                    break;
                                case "3":
                                    HandUrl = stored;
                                    Glide.with(UploadDocumentActivity.this).load(new File(paths)).placeholder(R.mipmap.morentupian_photo).dontAnimate().error(R.drawable.morentupian).diskCacheStrategy(DiskCacheStrategy.RESULT).into(image_hold);
                                    break;
                            }
                        } else {
                            // A non-00 code leaves the slot field and image as they were. A reply
                            // that fails to parse as JSON is only logged.
                            T.showCustomeFail("上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Asks the server to put the user back into review. On code 00 it closes all activities;
     * otherwise it shows the reply's Data text. Network errors show nothing.
     */
    private void changeUserState() {
        JSONObject object = new JSONObject();
        try {
            object.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditUserState), object, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (UserUtils.isSuccessCode00(object.optInt("Code"))) {
                            T.showCustomeOk("正在重新审核");
                            ActivityCollector.finishAll();
                        } else {
                            T.showCustomeFail(object.optString("Data"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the window's other flags. For
     * example, flags 0x100 with on gives 0x100 | FLAG_TRANSLUCENT_STATUS.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
