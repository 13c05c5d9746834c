/*
 * Loads the address from the "Url" intent extra into a WebView and answers the page's file inputs
 * with the camera. MyWebViewClient sends tel addresses and port-808 addresses to an outside
 * ACTION_VIEW intent and loads the rest in place, and each address it sees also sets videoFlag by
 * whether it contains "vedio". When the page asks for a file, MyChromeWebClient stores the
 * callback and starts video capture or a photo into fileUri. onActivityResult then hands the
 * result to whichever callback is waiting and clears it. Back steps through the WebView history
 * first, and onDestroy tears the WebView down.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.utils.update.PhotoUtils;
import com.eldetia.view.CommonTitleBar;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class YjfChannelCheckAty1 extends BaseActivity {

    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.yjf_channel_check)
    WebView channelCheckWb;
    private static final String TAG = "YjfChannelCheckAty1";
    /**
     * Callback from the single-Uri openFileChooser forms, held until onActivityResult answers it
     * and sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris; it is answered in
     * onActivityResult or onActivityResultAboveL.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int PHOTO_REQUEST = 100;// 传值的标记
    private Uri imageUri;//原图
    /**
     * Built once with the activity, from the external storage path plus the thread's running time
     * in milliseconds; every photo taken through takePhoto targets this same file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");//保存图片
    /**
     * Set by the last address passed through shouldOverrideUrlLoading; the chooser methods use it
     * to choose video capture over a photo.
     */
    private boolean videoFlag = false;
    private static final int VIDEO_REQUEST = 120;// 传值的标记

    @Override
    protected int getContentView() {
        return R.layout.activity_channel_check_layout;
    }

    @Override
    protected void initView() {
        // Binding must happen before title and channelCheckWb are used below.
        ButterKnife.bind(this);
        title.setActName("我的收款");
        title.setCanClickDestory(this, true);
        String Url = getIntent().getStringExtra("Url");
        // 将图片调整到适合WebView的大小
        channelCheckWb.getSettings().setUseWideViewPort(true);
        // 设置屏幕适配
        channelCheckWb.getSettings().setLoadWithOverviewMode(true);
        channelCheckWb.getSettings().setDomStorageEnabled(true);
        channelCheckWb.getSettings().setDefaultTextEncodingName("UTF-8");
        channelCheckWb.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        channelCheckWb.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        channelCheckWb.getSettings().setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        channelCheckWb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 开启JavaScript支持
        channelCheckWb.getSettings().setJavaScriptEnabled(true);
        channelCheckWb.getSettings().setSupportZoom(true);//如果页面不支持缩放功能，则返回false，用户始终看到 100% 的内容
        channelCheckWb.setWebViewClient(new MyWebViewClient());
        channelCheckWb.setWebChromeClient(new MyChromeWebClient());
        if (channelCheckWb != null) {
            channelCheckWb.loadUrl(Url);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // The flag changes on every handled navigation, not only on pages that later ask for a
            // file.
            if (!TextUtils.isEmpty(s))videoFlag=s.contains("vedio");
            if (s.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            } else if (Uri.parse(s).getPort() == 808) {
                // Any address on port 808, whatever its path, opens outside the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            } else {
                webView.loadUrl(s);
            }
            // Returning true tells the WebView the navigation was handled here, including the
            // branch that loads the address in place.
            return true;
        }

    }

    private class MyChromeWebClient extends WebChromeClient {
        /**
         * The three openFileChooser overloads match the single-Uri chooser signatures; each stores
         * the callback and starts the same capture.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            mUploadMessage = valueCallback;
            if(videoFlag)recordVideo();
            else takePhoto();

        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            Log.d(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            mUploadMessage = valueCallback;
            if(videoFlag)recordVideo();
            else takePhoto();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadMessage = valueCallback;
            if(videoFlag)recordVideo();
            else takePhoto();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadCallbackAboveL = valueCallback;
            if(videoFlag)recordVideo();
            else takePhoto();
            // Returning true means the app takes over the chooser and will answer valueCallback
            // itself.
            return true;
        }
    }

    private void takePhoto() {
        imageUri = Uri.fromFile(fileUri);// 获取文件的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", fileUri);
        }
        PhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
    }
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A video quality of 1 asks the camera for high quality, and the duration limit is given
        // in seconds, here 10.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10 * 1);
        startActivityForResult(intent,VIDEO_REQUEST);
    }

    //处理返回

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && channelCheckWb.canGoBack()) {  //表示按返回键
            channelCheckWb.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            // Results are ignored when no page callback is waiting.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // A camera that returns no Uri wrote the photo to imageUri, which is passed instead.
            Uri result = resultCode != RESULT_OK ? null : (data == null || data.getData() == null ? imageUri : data.getData());
            if (mUploadCallbackAboveL != null) {
                // The array callback builds its answer in onActivityResultAboveL from data, not
                // from result.
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }else  if (requestCode == VIDEO_REQUEST) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // The result is null when the capture was cancelled or returned no data.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    // A cancelled capture still answers with an empty array so the page is not
                    // left waiting.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else{
                    // The single-Uri callback is answered with Uri.EMPTY on cancel.
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        // Results stay null for any result code other than RESULT_OK, and the null reaches the
        // callback as a cancel.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Clip data gives one Uri per item, but a non-null data string below replaces that
                // with a single Uri; two clip items plus a data string end as an array of one.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                // Without a Uri in the reply, the photo the camera saved to imageUri is passed.
                if (results == null) results = new Uri[]{imageUri};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden, its clients detached and its content and history cleared before
        // destroy, and the field is nulled so later calls skip it.
        if (channelCheckWb != null) {
            channelCheckWb.setVisibility(View.GONE);
            channelCheckWb.setWebViewClient(null);
            channelCheckWb.setWebChromeClient(null);
            channelCheckWb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            channelCheckWb.clearHistory();
            channelCheckWb.destroy();
            channelCheckWb = null;
        }
    }
}
