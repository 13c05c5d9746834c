/*
 * Shows the user's invite QR code above a banner of promotional images and offers sharing and
 * saving. initView reads the user's name and username from shared preferences, builds the invite
 * link from the username and requests the banner images. Each onResume draws the code on a worker
 * thread, writes it to a cache file and signals the main-thread handler, which renders a larger
 * copy on screen. The share buttons send the link with the worker's bitmap, while saving asks for
 * storage permission and copies the banner to the gallery on another thread, reporting back
 * through the same handler.
 */
package com.eldetia.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BannerModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.gloabl.PermissionSetting;
import com.eldetia.utils.CreatePayCodeUtils;
import com.eldetia.utils.GlideImageLoader;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.ImageUrlUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.utils.qq.ThreadManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class MyQrCodeAty extends BaseActivity {

    @ViewInject(R.id.img_myQrCode)
    private ImageView imgQrCode;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.myQrCode_save)
    private TextView save;
    @ViewInject(R.id.banner)
    private Banner banner;
    private String name;
    private String phoneNum;
    private String sort;
    /**
     * Holds the QR image drawn by the worker thread in saveImage at a third of the screen width;
     * the share buttons send it and onDestroy recycles it.
     */
    private Bitmap bitmap;
    /**
     * Screen width in pixels, read in initView and used to size both QR images.
     */
    private int width = 0;
    private Bundle Zparams;
    private boolean isToQzone = false;
    /**
     * Cache file that saveImage overwrites with the QR bitmap on every resume.
     */
    private String filePath;
    /**
     * Image URLs for the banner, refilled from each GetContentList reply.
     */
    private List<String> adList;//广告
    /**
     * Starts empty so it is not null before initView builds it; the QR code encodes this link.
     */
    private String shareUrl = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_share_layout;
    }

    @Override
    protected void initView() {
        name = MApplication.mSharedPref.getSharePrefString("realname");
        phoneNum = MApplication.mSharedPref.getSharePrefString("username");
        sort = MApplication.mSharedPref.getSharePrefString("sort");
        width = MApplication.getApplication().getScreenWidth();
        // The invite code is the stored username, so a username of abc yields the ScanInviteCode
        // base followed by ?InviteCode=abc&Device=Android&PlatFormName=CS.
        shareUrl = NewUrls.ScanInviteCode + "?InviteCode=" + phoneNum + "&Device=Android&PlatFormName=CS";

        // The fixed file name means each save replaces the previous code image instead of adding a
        // new file.
        filePath = ImageUrlUtils.newGetCacheDir() + "/tg_z_code.png";
        txt.setText("我是" + name + "(" + phoneNum + ")\n我为" + getString(R.string.app_name) + "代言");
        adList = new ArrayList<>();
        // Runs after adList is created so the success callback has a list to fill.
        setBanner();
    }

    /**
     * Requests the first page of up to ten Share content items, newest first by CreateTime, and
     * shows their image URLs in the banner. The banner is only started when the reply passes both
     * success checks and has at least one item; otherwise it stays as laid out.
     */
    private void setBanner() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("CType", "Share");
            obj.put("PageSize", "10");
            obj.put("PageIndex", "0");
            obj.put("Order", "DESC");
            obj.put("Sort", "CreateTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetContentList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                StringUtils.toLog("GetContentList", data);
                BannerModel model = GsonUtils.fromJson(data, BannerModel.class);
                // The && makes the code check run only after isSuccessNet has accepted the model.
                if (UserUtils.isSuccessNet(MyQrCodeAty.this, model) && UserUtils.isSuccessCode00(model.getCode())) {
                    // Clearing first keeps a repeated reply from appending duplicate URLs.
                    adList.clear();
                    List<BannerModel.DataBean.$valuesBean> values
                            = model.getData().get$values();
                    if (values != null && values.size() > 0) {
                        for (BannerModel.DataBean.$valuesBean temp : values
                                ) {
                            adList.add(temp.getImagesUrl());
                        }
                        // The Glide loader fetches each URL once the banner starts.
                        banner.setImageLoader(new GlideImageLoader())
                                .setImages(adList).start();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread policy only logs disk and network use on this thread. The VM policy logs a
        // leaked SQLite or closable object.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws and rewrites the QR code every time the screen returns to the foreground, not
        // only on first start.
        saveImage();
    }

    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keeps bitmap generation off the main thread; the size is width / 3, so a
                // 1080-pixel screen gives 360 pixels.
                bitmap = CreatePayCodeUtils.createQRImage(shareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), width / 3, 0);
                ImageUrlUtils.saveBitmapFile(bitmap, filePath);
                // Message 1 tells the handler the file has been written so the visible code can be
                // drawn.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void savePhoto() {
        // Asks for the storage group through AndPermission; the copy to the gallery only runs once
        // it is granted.
        AndPermission.with(MyQrCodeAty.this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Copies the banner view to the gallery off the main thread;
                                // message 2 then shows the success toast on the main thread.
                                ImageUrlUtils.saveImageToGallery(MyQrCodeAty.this, banner);
                                handler.sendEmptyMessage(2);
                            }
                        }).start();

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // When the user has chosen never to be asked again, only the system
                        // settings can grant the permission, so the settings prompt replaces the
                        // plain notice.
                        if (AndPermission.hasAlwaysDeniedPermission(MyQrCodeAty.this, permissions)) {
                            new PermissionSetting(MyQrCodeAty.this).showSetting(permissions);
                        } else {
                            T.showCustomeLong("缺少写权限，不能使用此功能");
                        }
                    }
                })
                .start();
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there: 1
     * after saveImage finishes, 2 after the gallery save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The handler already runs on the main thread, so runOnUiThread executes this
                // block at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MApplication.mSharedPref.getSharePrefString("head");
                        // Builds a second, larger code for display: width / 4 * 2 is integer math,
                        // so 1080 gives 270 * 2 = 540 pixels, and 1082 also gives 540.
                        imgQrCode.setImageBitmap(CreatePayCodeUtils.createQRImage(shareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), width / 4 * 2, 0));
                    }
                });

            }
            if (msg.what == 2) {
                T.showCustomeOk("保存成功");
            }
        }
    };

    @Event({R.id.ll_myQrCode_back, R.id.img_myQrCode_weixin, R.id.img_myQrCode_circleOfFriends, R.id.img_myQrCode_qq, R.id.myQrCode_save})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myQrCode_back:
                finish();
                break;
            case R.id.img_myQrCode_weixin:
                // Sharing only happens when the WX app is installed; otherwise the tap does
                // nothing. The last argument is false here and true for the circleOfFriends
                // button.
                if (UserUtils.isInstalledWX()) {
                    UserUtils.wxShare(MyQrCodeAty.this, shareUrl, null, bitmap, false);
                }
                break;
            case R.id.img_myQrCode_circleOfFriends:
                if (UserUtils.isInstalledWX()) {
                    UserUtils.wxShare(MyQrCodeAty.this, shareUrl, null, bitmap, true);
                }
                break;
            case R.id.myQrCode_save:
                savePhoto();
                break;
            default:
                break;
        }
    }

    private void doShareToQQ(final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks for null because the worker thread may not have produced a bitmap when the screen
        // closes.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
