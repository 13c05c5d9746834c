/*
 * Shows and edits the signed-in user's profile. Each resume asks the MerView presenter for profile
 * data, and getSuccess fills the views and writes fields such as head URL, nickname and real name
 * back to shared preferences. Tapping the avatar opens a sheet that starts the image picker.
 * onActivityResult passes the first picked image to uploadToServer, which shrinks it, saves it and
 * posts it as a file; onceRequest then stores the returned URL on the user record. The nickname
 * row opens an AlertView with an EditText, and confirming posts the new name and reloads the
 * profile.
 */
package com.eldetia.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.alertView.AlertView;
import com.cc.lenovo.mylibray.view.alertView.OnDismissListener;
import com.cc.lenovo.mylibray.view.alertView.OnItemClickListener;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.GradeAreaModel;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.http.HttpClient;
import com.eldetia.http.RequestParams;
import com.eldetia.presenter.impl.HeaderIconPresenterImpl;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.impl.UploadPhotoPresenterImpl;
import com.eldetia.presenter.view.HeaderIconView;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.provider.QServiceCfg;
import com.eldetia.utils.CircleImageView;
import com.eldetia.utils.GetAppVersion;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.PictureUtil;
import com.eldetia.utils.T;
import com.eldetia.utils.TakePictureManager;
import com.eldetia.utils.ToolClass;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.ActionSheetDialog;
import com.eldetia.view.CommonTitleBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述： 个人信息设置界面
 */

public class UserInformationActivity extends BaseActivity implements HeaderIconView,  MerViewView, OnItemClickListener, OnDismissListener {
    /*头像*/
    @ViewInject(R.id.img_userHead)
    private CircleImageView imgIcon;
    @ViewInject(R.id.tv_user_version)
    private TextView tvVersion;
    @ViewInject(R.id.tv_user_nickname)
    private TextView tvNickname;
    @ViewInject(R.id.titlebar_user)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_user_userPhone)
    private TextView tvUserPhone;
    @ViewInject(R.id.user_type_txt)
    private TextView tvUserType;
    @ViewInject(R.id.referee_rel)
    RelativeLayout refereeRel;
    @ViewInject(R.id.referee_txt)
    TextView refereeTxt;
    @ViewInject(R.id.area_txt)
    TextView areaTxt;
    /*数据*/
    private InputMethodManager imm;
    private GetAppVersion getAppVersion;
    private HeaderIconPresenterImpl headImpl;      //上传用户头像
    private MerViewPresenterImpl merImpl;      //获取用户信息
    private UploadPhotoPresenterImpl uploadPhotoImpl;
    private String imgUrl;
    private String userPhone;
    /**
     * The most recent nickname dialog. onItemClick compares the callback source against it, and
     * onKeyDown checks whether it is showing, so it keeps its value after dismissal.
     */
    private AlertView mAlertViewExt;
    /**
     * Edit field of the most recent nickname dialog, read when the OK button is clicked.
     */
    private EditText etSingle;
    private UserUtils userUtils;
    private String nickname;
    private String username;
    QServiceCfg qServiceCfg;
    private ArrayList<ImageItem> selImageList;
    private int maxImgCount = 8;

    private static final int REQUEST_CAMERA_CODE = 11;
    private static final int TAKEPHOTO = 22;

    private String userBankCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.userimformation_layout;
    }

    /**
     * Fills the title bar, the version label and the phone label from local state. It creates the
     * presenters used by onResume and the avatar callbacks, asks for camera and storage
     * permissions on API 23 and up, and starts the area lookup.
     */
    @Override
    protected void initView() {
        title.setActName("个人信息");
        title.setCanClickDestory(this,true);
        userUtils = new UserUtils(this);
        getAppVersion = new GetAppVersion(this);
        tvVersion.setText("v" + getAppVersion.getVersion());
        // The phone number comes from the "MOBILE" preference, not from the profile response, so
        // getSuccess never refreshes it.
        userPhone = MApplication.mSharedPref.
                getSharePrefString("MOBILE");
        tvUserPhone.setText(userPhone);

        // Sizes the avatar to a square a sixth of the screen width; for example, a 1080 px wide
        // screen gives 180 by 180.
        setImgIconWidth();
        // The activity is passed twice and implements MerViewView, so getSuccess, getFail and
        // getLoading below receive this presenter's results.
        merImpl = new MerViewPresenterImpl(this,this);
        headImpl = new HeaderIconPresenterImpl(this);
        imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // If any one of the three permissions is missing, all three are requested together under
        // request code 1. The answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // penaltyLog is the only penalty set, so main-thread disk reads, disk writes and network
        // calls are logged and do not crash.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // This policy is process-wide and outlives this activity. Any leaked SQLite object or
        // closable anywhere in the app is only logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        getArea();
    }

    /**
     * Returns early when no "realname" preference is stored. That key is written by getSuccess,
     * which runs later from onResume, so on a first visit the area label can stay as laid out for
     * the whole session.
     */
    private void getArea(){
        String username = MApplication.mSharedPref.getSharePrefString("realname");
        if(StringUtils.isEmpty(username)) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        // Util.addTokenForUrl adds the token to the query URL; the JSON body carries only the
        // stored uid.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryUserArea), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                StringUtils.toLog("QueryUserArea", result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                GradeAreaModel info = gson.fromJson(result, GradeAreaModel.class);
                // The area text is set only when both the network check and code 00 pass; on any
                // other outcome, and on onError, the label is left unchanged.
                if (UserUtils.isSuccessNet(UserInformationActivity.this,info) && UserUtils.isSuccessCode00(info.getCode())) {
                    areaTxt.setText(info.getData().getAreaName());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so returning from another screen refreshes the
        // labels, the avatar and the cached preference values.
        merImpl.getMerView();
    }

    private String photoName = "";

    /**
     * 打开相机参数
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Used by both the GetObjectRequest in getImg and the DeleteObjectRequest in deleteImg when
     * they are signed.
     */
    long signDuration = 600; //签名的有效期，单位为秒
    /**
     * Downloads one object from the storage bucket into MApplication.downloadDir through the
     * shared cosXmlService client. Progress is logged, and client or service exceptions are caught
     * and only logged.
     */
    private void getImg() {
        String bucket = "image-YOUR_APP_ID";
        String cosPath = "image-YOUR_APP_ID";
        String filePath = MApplication.downloadDir;
        GetObjectRequest getObjectRequest =
                new GetObjectRequest(bucket, cosPath, filePath);
        getObjectRequest.setSign(signDuration, null, null);
        getObjectRequest.setProgressListener(new CosXmlProgressListener() {

            @Override
            public void onProgress(long progress, long max) {
                // Multiplying by 100.0 moves the sum into double arithmetic, so no integer
                // division truncates it; for example, 512 of 2048 gives 25.0, logged as "25%".
                float result = (float) (progress * 100.0 / max);
                Log.w("TEST","progress =" + (long)result + "%");
            }
        });

        try {
            MApplication.cosXmlService.getObject(getObjectRequest);
        } catch (CosXmlClientException e) {
            Log.w("TEST","CosXmlClientException =" + e.toString());
        } catch (CosXmlServiceException e) {
            Log.w("TEST","CosXmlServiceException =" + e.toString());
        }
    }


    /**
     * xUtils binds clicks on the avatar, the nickname row and the exit row to this method through
     * the annotation.
     */
    @Event({R.id.img_userHead,R.id.rl_user_setNickname,
            R.id.rl_user_exit})
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_userHead://头像
                showPhotoType();
                break;
            case R.id.rl_user_setNickname:   //修改昵称
                singleEditDialog();
                break;
            case R.id.rl_user_exit:
                userUtils.showExitMsg();
                break;
        }
    }

    private void setImgIconWidth() {
        int imgLayoutW = MApplication.getApplication().getScreenWidth() / 6;
        MyUtilss.setWidth(imgIcon, imgLayoutW, imgLayoutW);
    }
    /**
     * Nothing changes unless both the network check and code 00 pass, so a failed response keeps
     * the views and preferences from the previous load.
     */
    @Override
    public void getSuccess(LoginInfo info) {
        if(UserUtils.isSuccessNet(UserInformationActivity.this,info)){
            if(UserUtils.isSuccessCode00(info.getCode())){
                LoginInfo.DataBean content = info.getData();
                username = content.getUserName();
                imgUrl = content.getHeadUrl();
                nickname = content.getNickName();
                tvNickname.setText(nickname);
                // The raw nickname is set first and then replaced with the placeholder when it is
                // null or empty.
                if(StringUtils.stringIsNull(nickname)){
                    tvNickname.setText("未设置");
                }
                // The referee row is made visible only when a parent user name is present; this
                // code never hides it again.
                if (!StringUtils.isStringNull(content.getPUserName())) {
                    refereeRel.setVisibility(View.VISIBLE);
                    refereeTxt.setText(content.getPUserName());
                }
                tvUserType.setText(UserUtils.getUserType(content.getUserState()));

                // Falls back to the default avatar resource when imgUrl cannot be shown.
                ImageUtils.setImg(this,imgIcon,imgUrl,R.mipmap.morentouxiang_boy);
                // These preferences are written only on a successful load; "realname" is the key
                // that getArea checks before querying the area.
                MApplication.mSharedPref.putSharePrefString("state", content.getUserState());
                MApplication.mSharedPref.putSharePrefString("sort", content.getGradeType());
                MApplication.mSharedPref.putSharePrefString("head", imgUrl);
                MApplication.mSharedPref.putSharePrefString("niname", nickname);
                MApplication.mSharedPref.putSharePrefString("realname", content.getRealName());
                MApplication.mSharedPref.putSharePrefInteger("GPSInterval",content.getGPSInterval());
            }

        }
    }

    /**
     * On failure only the avatar is reset to the default image; the text labels keep their current
     * values.
     */
    @Override
    public void getFail() {
        StringUtils.toLog("erro");
        imgIcon.setImageResource(R.mipmap.morentouxiang_boy);
    }

    /**
     * The profile load shows no loading indicator.
     */
    @Override
    public void getLoading() {

    }


    /**
     * Both sheet items open ImageGridActivity limited to one image under REQUEST_CODE_SELECT. The
     * first item sets EXTRAS_TAKE_PICKERS to capture a photo, and the second also turns off
     * multi-select mode. ImagePicker.getInstance() is a shared instance, so these settings persist
     * after this screen.
     */
    private void showPhotoType() {
        new ActionSheetDialog(this).builder().setTitle("选择图片").setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(UserInformationActivity.this, ImageGridActivity.class);
                        intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                        startActivityForResult(intent1,REQUEST_CODE_SELECT);
                    }
                })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ImagePicker.getInstance().setSelectLimit(1);
                        ImagePicker.getInstance().setMultiMode(false);
                        Intent intent = new Intent(UserInformationActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent,REQUEST_CODE_SELECT);
                    }
                }).show();
    }


    /**
     * Turns a Uri into a file path. A null Uri gives null. A Uri with no scheme or a file scheme
     * gives its path. A content Uri gives the DATA column of the first row found. Any other scheme
     * gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA },
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent; in that case data stays
                    // null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded only while takePictureManager is set.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    private ImageCaptureManager captureManager ;

    TakePictureManager takePictureManager;
    /**
     * Starts the system camera with a full-size output file, img.jpg, in the app's external cache
     * directory; the result comes back under TAKEPHOTO.
     */
    private void startCarmera() {
        File imageOut = new File(getExternalCacheDir(), "img.jpg");// 创建输出文件的File，先放在外部私有目录。应用将无需特殊存储权限即可读取这些文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            //通过FileProvider创建一个content类型的Uri
            Uri outUr = FileProvider.getUriForFile(UserInformationActivity.this, "com.zz.yijifu.fileprovider", imageOut);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUr);
        } else {
            // Below API 24, a plain file Uri is accepted by the camera app.
            Uri outUr = Uri.fromFile(imageOut);//通过路径 获得uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUr);
        }

        startActivityForResult(intent, TAKEPHOTO);
    }

    /**
     * 设置头像返回
     * @param info
     */
    @Override
    public void setHeadIconSuccess(CommonModel info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(UserInformationActivity.this,info)){
            if(UserUtils.isSuccessCode00(info.getCode())){
                T.showCustomeOk(info.getData());
                merImpl.getMerView();
            }else {
                UserUtils.showMsg(UserInformationActivity.this,info.getData());
            }
        }else {
            UserUtils.showMsg(UserInformationActivity.this,getString(R.string.operation_timed_out));
        }
    }

    @Override
    public void setHeadIconFail() {
        dismissLoadingDialog();
        UserUtils.showMsg(UserInformationActivity.this, getString(R.string.operation_timed_out));
    }

    /**
     * Pairs with the dismissLoadingDialog calls in setHeadIconSuccess and setHeadIconFail.
     */
    @Override
    public void setHeadIconLoading() {
        showLoadingDialog();
    }

    /**
     * 修改昵称
     */
    private void singleEditDialog() {
        // A new AlertView is built on every open, with one cancel button and one OK button. This
        // activity is both its item listener and its dismiss listener, so the result reaches
        // onItemClick and onDismiss.
        mAlertViewExt = new AlertView("", getString(R.string.set_nickname), getString(R.string.cancel), null, new String[]{getString(R.string.ok)}, this, AlertView.Style.Alert, this);

        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alertext_single_edit_layout, null);
        etSingle = (EditText) extView.findViewById(R.id.etInformation);
        etSingle.setHint(getString(R.string.input_nickname));
        etSingle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the input method reports active and the field has focus, the dialog gets a
                // bottom margin of 120 so the keyboard does not cover it; otherwise the margin is
                // 0.
                boolean isOpen = imm.isActive();
                mAlertViewExt.setMarginBottom(isOpen&&hasFocus ? 120 : 0);
            }
        });
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
    }

    /**
     * Hides the keyboard on every dismissal of the dialog, including cancel and back.
     */
    @Override
    public void onDismiss(Object o) {
        closeKeyboard();
    }

    /**
     * The keyboard is closed before the position is checked, so it also closes on cancel.
     */
    @Override
    public void onItemClick(Object o, int position) {
        closeKeyboard();
        // -1 is the cancel button
        if (o == mAlertViewExt && position != -1) {
            String strSingle = etSingle.getText().toString();
            // An empty entry shows the hint as a toast and sends no request.
            if(!StringUtils.stringIsNull(strSingle)){
                updateName(strSingle);
            }else{
                T.showInCenterShort(getString(R.string.input_nickname));
            }
        }

    }

    /**
     * Posts the uid and the new nickname. Code 00 shows a toast and reloads the profile, so the
     * label and the "niname" preference are refreshed through getSuccess. Any other code shows the
     * server's Data text. A body that is not valid JSON is only printed, and onError shows
     * nothing.
     */
    private void updateName(String name){
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("NickName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ModifyNickName), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                StringUtils.toLog("ModifyNickName", result);
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        T.showCustomeOk("修改成功");
                        merImpl.getMerView();
                    }else {
                        UserUtils.showMsg(UserInformationActivity.this,jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }
    /**
     * 主动关闭键盘
     */
    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press while the nickname dialog is showing closes the dialog instead of
        // leaving the screen. The repeat count check ignores auto-repeats from a held key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0 &&mAlertViewExt!=null&&mAlertViewExt.isShowing()) {
            mAlertViewExt.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The latest picker result list; deleteImg reads its first entry.
     */
    ArrayList<ImageItem> images = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        images = new ArrayList<ImageItem>();
        images.clear();
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(images!=null && images.size()>0){
                    uploadToServer(images.get(0).path);
                }
            }
            //预览图片返回
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if(images!=null && images.size()>0){
                    uploadToServer(images.get(0).path);
                }
            }
          }
    }

    /**
     * Deletes the object at url from the bucket through the shared client. On a 2xx response it
     * uploads the first entry of images again, so images must hold at least one item before this
     * runs. Client and service exceptions are only logged.
     */
    private void deleteImg( String url,String path) {
        String bucket = "image-YOUR_APP_ID";
        DeleteObjectRequest deleteObjectRequest =
                new DeleteObjectRequest(bucket, url);
        deleteObjectRequest.setSign(signDuration, null, null);
        try {
            DeleteObjectResult deleteObjectResult = MApplication.cosXmlService.deleteObject(deleteObjectRequest);
            int code = deleteObjectResult.httpCode;
            if (code >= 200 && code < 300) {
                uploadToServer(images.get(0).path);
            }
            Log.w("TEST", "success ");
        } catch (CosXmlClientException e) {
            Log.w("TEST","CosXmlClientException =" + e.toString());
        } catch (CosXmlServiceException e) {
            Log.w("TEST","CosXmlServiceException =" + e.toString());
        }
    }
    /**
     * An empty path does nothing. Otherwise the image is decoded small with the 60 and 60 bounds
     * and saved as "image" plus the current milliseconds plus ".jpg", so each upload gets a new
     * file name. That file is then posted to the upload handler.
     */
    private void uploadToServer(String photoName) {
        if (photoName.equals("")) {

        } else {
            Bitmap bit = null;
            bit = PictureUtil.getSmallBitmap(photoName,60,60);
            String str = "image" + System.currentTimeMillis() + ".jpg";
            photoName = ToolClass.saveBitMapToFile(UserInformationActivity.this, str, bit, true);
            File[] files = new File[1];
            files[0] = new File(photoName);
            qServiceCfg = QServiceCfg.instance(this);
            HttpClient httpClient = new HttpClient();
            RequestParams requestParams = new RequestParams();
            httpClient.postImage(MyUrls.ROOT_UPLOADE_URLWEB + "Core/controller.ashx?action=uploadimage", requestParams, files, "POST", new HttpClient.OnResponseListener() {
                @Override
                public void onResponse(String value) {
                    // The listener receives the literal string "Error" on failure; any other value
                    // is parsed as JSON.
                    if (value.equals("Error")) {
                        T.showCustomeFail("上传失败");
                        return;
                    } else {
                        JSONObject obj;
                        try {
                            obj = new JSONObject(value);
                            String url = obj.optString("url");
                            // optString returns an empty string when "url" is missing, so a reply
                            // without it counts as a failed upload.
                            if (url.equals("")) {
                                T.showCustomeFail("上传失败");
                            } else {
                                // The server returns a relative url, which is joined to the upload
                                // root before it is saved on the user record.
                                onceRequest(MyUrls.ROOT_UPLOADE_URLWEB + url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the uid, the full image URL and PathType "4". On code 00 the avatar is loaded from
     * this URL at once, without reloading the profile, so the "head" preference keeps the old URL
     * until the next getSuccess. A null body or a non-00 code shows nothing, or the failure toast,
     * in that order.
     */
    private void onceRequest(final String url) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("Value", url);
            obj.put("PathType", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditUserImageUrl), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                super.onSuccess(data);
                StringUtils.toLog("EditUserImageUrl", data);
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                            T.showCustomeOk("更改成功");
                            ImageUtils.setImg(UserInformationActivity.this,
                                    imgIcon,
                                    url,
                                    R.mipmap.morentouxiang_boy);
                        } else {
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
            }
        });
    }
}
