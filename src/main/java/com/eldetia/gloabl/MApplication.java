package com.eldetia.gloabl;

import android.app.Application;

import com.cc.lenovo.mylibray.util.SharedPrefUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

import java.io.File;

public class MApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static MApplication application;
    public static SharedPrefUtil mSharedPref;
    public static IWXAPI api;
    public static CosXmlService cosXmlService;
    public static String downloadDir;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        x.Ext.init(this);
        mSharedPref = new SharedPrefUtil(this, "config");
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        downloadDir = new File(getExternalFilesDir(null), "download").getPath();
        cosXmlService = new CosXmlService(this, new File(getFilesDir(), "cos"));
    }

    public static MApplication getApplication() {
        return application;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 清除保存的登录信息
     */
    public static void clearSavedInfo() {
        mSharedPref.clear();
    }
}
