/*
 * Checks for a newer release and installs it in three chained steps. checkUpdate posts the
 * platform name to the version endpoint. A server VersionCode above the installed versionCode
 * opens a prompt. Confirming downloads the APK to a fixed file and opens the system installer.
 * Each step starts from the previous step's callback, and checkUpdate is the only public entry
 * point.
 */
package com.eldetia.utils.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 版本更新: 向服务器查询最新版本, 比当前 versionCode 新时提示下载安装
 * 接口返回 {"Code":1000,"Data":{"VersionCode":2,"VersionName":"1.1","Content":"...","Url":"http://.../app.apk"}}
 */
public class UpdateManager {
    private static final String CHECK_URL = MyUrls.ROOT_URL + "api/GetAppVersion";
    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检查软件更新
     */
    public void checkUpdate() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(CHECK_URL, obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object;
                try {
                    object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON ends the check without any message.
                    return;
                }
                JSONObject data = object.optJSONObject("Data");
                // optInt gives 0 for a missing VersionCode, so such a reply is never newer than an
                // installed version above 0. For example, server 2 against installed 1 opens the
                // prompt.
                if (UserUtils.isSuccessCode00(object.optInt("Code")) && data != null
                        && data.optInt("VersionCode") > getVersionCode()) {
                    showNoticeDialog(data);
                }
            }
        });
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 makes any positive server version count as newer.
            return 0;
        }
    }

    private void showNoticeDialog(final JSONObject data) {
        new AlertDialog(mContext).builder().setTitle("发现新版本 v" + data.optString("VersionName"))
                .setMsg(data.optString("Content"))
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadApk(data.optString("Url"));
                    }
                }).setNegativeButton("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void downloadApk(String url) {
        T.showCustomeShort("正在下载新版本");
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(MApplication.downloadDir + "/update.apk");
        // With autorename off, the saved name stays fixed at update.apk in the download directory.
        params.setAutoRename(false);
        x.http().get(params, new MyHttpCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                installApk(file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Keeps the base callback's error handling before the failure toast is shown.
                super.onError(ex, isOnCallback);
                T.showCustomeFail("下载失败");
            }
        });
    }

    private void installApk(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting the installer from a non-Activity context, and the read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
