/*
 * Shows the user's invite QR code and a banner, and offers sharing and saving. onCreateView binds
 * the views and reads the user values in initView. It then starts a background thread that builds
 * the QR bitmap, writes it to a cache file and posts message 1; the handler answers by drawing a
 * larger QR code into imgQrCode. Each onResume asks the server for content and fills the banner
 * with the returned image URLs. Clicks share the link and bitmap through QQ or WeChat, or save the
 * banner to the gallery once storage permission is granted, after which message 2 shows a toast.
 */
package com.eldetia.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseFragment;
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
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.x;

public class ShareFragment extends BaseFragment {

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.img_myQrCode)
    ImageView imgQrCode;
    @Bind(R.id.title_rel)
    RelativeLayout titleRel;

    /**
     * Read from shared preferences in initView; phoneNum is used as the invite code inside
     * shareUrl.
     */
    private String name;
    private String phoneNum;
    private String sort;
    private View layoutView;
    /**
     * Screen width, used to size the QR code: the saved bitmap is width / 3 and the displayed one
     * (width / 4) * 2, so a 1080-pixel screen gives 360 and 540.
     */
    private int width = 0;
    /**
     * Written by the saveImage thread and read by the WeChat shares, so it is still null if a
     * share button is pressed before that thread finishes; it is recycled in onDestroy.
     */
    private Bitmap bitmap;
    private boolean isToQzone = false;

    private String shareUrl = "";
    private Bundle params;

    private List<String> adList; //轮播图集合
    /**
     * Set in initView under the cache directory; saveImage writes the file and the QQ share reads
     * it.
     */
    private String filePath; //二维码地址

    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.aty_my_qr_code_layout, container, false);
        // Must run before titleRel is used on the next lines, because it fills the @Bind fields
        // from layoutView.
        ButterKnife.bind(this,layoutView);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // Adds top padding equal to the status bar height, so the title bar starts below the
            // status bar.
            titleRel.setPadding(0, MyGetStatusUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // Registers the @Event onClick handler on the matching views in layoutView.
        x.view().inject(this, layoutView);
        // These policies apply to the whole thread and process. Both policies only log, for any
        // leaked SQLite object or unclosed Closeable as well.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().penaltyLog().build());
        // initView has to run before saveImage, because the background thread reads shareUrl,
        // width and filePath.
        initView();
        saveImage();

        adList = new ArrayList<>();
        return layoutView;
    }

    protected void initView() {
        name = MApplication.mSharedPref.getSharePrefString("realname");
        phoneNum = MApplication.mSharedPref.getSharePrefString("username"); // 邀请码
        sort = MApplication.mSharedPref.getSharePrefString("sort");
        width = MApplication.getApplication().getScreenWidth();
        // Builds the invite link that the QR code encodes; for example, the invite code 123 gives
        // NewUrls.ScanInviteCode followed by ?InviteCode=123&Device=Android&PlatFormName=CS.
        shareUrl = NewUrls.ScanInviteCode + "?InviteCode=" + phoneNum + "&Device=Android&PlatFormName=CS"; // 二维码分享链接
        filePath = ImageUrlUtils.newGetCacheDir() + "/tg_z_code.png";
    }

    /**
     * 设置轮播图
     */
    private void setBanner() {

        // Request body for the first page of up to 10 Share items, sorted by CreateTime with the
        // newest first; if a put fails, the request is still sent with the fields set so far.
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

        // Posts to the content-list address with the user token added; the banner is only changed
        // in onSuccess.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetContentList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                StringUtils.toLog("GetContentList", data);
                BannerModel model = GsonUtils.fromJson(data, BannerModel.class);
                // A reply that arrives after onDestroyView, when banner is null, is ignored.
                if (banner != null && UserUtils.isSuccessNet(getActivity(), model) && UserUtils.isSuccessCode00(model.getCode())) {
                    // Cleared before refilling, so a call on every onResume doesn't add the same
                    // URLs twice.
                    adList.clear();
                    List<BannerModel.DataBean.$valuesBean> values = model.getData().get$values();
                    // When the reply has no items, the banner is not restarted.
                    if (values != null && values.size() > 0) {
                        for (BannerModel.DataBean.$valuesBean valuesBean : values) {
                            adList.add(valuesBean.getImagesUrl());
                        }
                        banner.setImageLoader(new GlideImageLoader()).setImages(adList).start();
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
     * Downloads an image and decodes it; returns null if any step throws or the data can't be
     * decoded.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            // getContentLength returns -1 when the server sends no length, which is why the buffer
            // size below falls back to the default.
            int length = http.getContentLength();

            conn.connect();
            // 获得图像的输入流
            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public void onResume() {
        // Calls setBanner after the base class, so the banner is requested again each time the
        // fragment becomes visible.
        super.onResume();

        setBanner();
    }

    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread so that QR generation and the file write stay off the
                // main thread.
                bitmap = CreatePayCodeUtils.createQRImage(shareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), width / 3, 0);
                ImageUrlUtils.saveBitmapFile(bitmap, filePath);
                Message message = new Message();
                message.what = 1;
                // The message goes to handler, which has no looper argument and so uses the looper
                // of the thread that created the fragment.
                handler.sendMessage(message);
            }
        }).start();
    }

    @Event({2131296934, 2131296822, 2131296820, 2131296821, 2131296995})
    private void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.img_myQrCode_qq://QQ分享
                params = UserUtils.getBundleshareToQQ(getActivity(), shareUrl, filePath, false);
                doShareToQQ(params);
                break;
            case R.id.img_myQrCode_weixin://微信分享
                // WeChat shares are sent only when WeChat is installed; otherwise the click does
                // nothing.
                if (UserUtils.isInstalledWX()) {
                    UserUtils.wxShare(getActivity(), shareUrl, null, bitmap, false);
                }
                break;
            case R.id.img_myQrCode_circleOfFriends://朋友圈分享
                if (UserUtils.isInstalledWX()) {
                    // Same call as the chat share above, except the last argument is true.
                    UserUtils.wxShare(getActivity(), shareUrl, null, bitmap, true);
                }
                break;
            case R.id.myQrCode_save://保存图片
                savePhoto();
                break;
        }
    }

    /**
     * 申请读写内存卡内容的权限
     */
    private void savePhoto() {
        //储存卡写权限
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //进行保存图片操作
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Saves the banner view, not the QR file, on a worker thread;
                                // message 2 is sent after the call returns.
                                ImageUrlUtils.saveImageToGallery(getActivity(), banner);
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        /**
                         * 您拒绝了读写内存卡内容。
                         */
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // 这些权限被用户总是拒绝。
                            PermissionSetting setting = new PermissionSetting(getActivity());
                            setting.showSetting(permissions);
                        } else {
                            T.showCustomeLong("缺少写权限，不能使用此功能");
                        }
                    }
                }).start();
    }

    /**
     * Handles the two background-thread messages: 1 after the QR file is saved, 2 after a gallery
     * save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 regenerates a larger QR code for display instead of reusing the saved
            // bitmap. It is skipped once the fragment has no activity or its view is gone.
            if (msg.what == 1 && getActivity() != null && imgQrCode != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        imgQrCode.setImageBitmap(CreatePayCodeUtils.createQRImage(shareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), (width / 4) * 2, 0));
                    }
                });
            }
            // This toast runs whether or not the fragment still has a view.
            if (msg.what == 2) {
                T.showCustomeOk("保存成功");
            }
        }
    };

    private void doShareToQQ(Bundle params) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap can't be drawn after recycling; this runs after onDestroyView has already
        // cleared the views.
        if(bitmap != null){
            bitmap.recycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which is why setBanner and the handler check for null
        // before using them.
        ButterKnife.unbind(this);
    }
}
