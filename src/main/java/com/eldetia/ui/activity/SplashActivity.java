/*
 * Shows a splash image and, after a fixed delay, decides where to go. It opens LoginActivity
 * directly, or first attempts an automatic login with stored credentials when the saved "islogin"
 * flag is true. onCreate posts a delayed GO_HOME message through mHandler and reads the username,
 * password and flag; the handler then calls judgeLogin. The LoginView callbacks close the splash
 * and open MainDlAty on a success code, or clear saved info and open LoginActivity otherwise.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cc.lenovo.mylibray.ui.BaseFragmentActivity;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.LoginPresenterImpl;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseFragmentActivity implements LoginView, View.OnClickListener {

    /**
     * Lowered by 3 every 120 ms in setThre while it is at least 0. Starting at 100, it takes 34
     * steps to reach -2, about 4080 ms.
     */
    private  int progress = 100;
    /**
     * The delay before GO_HOME is handled: 3000 ms.
     */
    private  static final long SPLASH_DELAY_MILLIS = 3000;
    private static final String SHAREDPREFERENCES_NAME = "cft_first_pref";
    /**
     * These are the message codes that handleMessage switches on.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private  ImageView img;
    private String[] strTypeArry = {"会员", "B级代理", "A级代理", "C级代理"};
    private String[] strTypeArry2 = {"One", "Three", "Four", "Two"};
    private String userName, pwd;
    private boolean isToLogin = false;
    private LoginPresenterImpl impl;
    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, here the
     * main thread, so judgeLogin and the navigation run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    judgeLogin();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);// 友盟统计使用场景类型
        UMConfigure.setEncryptEnabled(true);// 加密日志
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        impl = new LoginPresenterImpl(this);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {// 4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        init();

        // The credentials are read after init posts GO_HOME. This works because the message is
        // handled 3000 ms later, after onCreate has returned.
        SharedPreferences sp1 = getSharedPreferences("userName", MODE_PRIVATE);
        userName = sp1.getString("username", "");
        pwd = sp1.getString("pwd", "");
        // Read with a default of false; judgeLogin uses it to choose between an automatic login
        // and the login screen.
        isToLogin = MApplication.mSharedPref.getSharePrefBoolean("islogin", false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends drops its pending GO_HOME, so it opens no screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 初始化页面
     */
    private void init() {
        img = (ImageView) findViewById(R.id.img_spash);
        getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // 3秒后判断登录
        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        if (MApplication.mSharedPref.getSharePrefString("username").equals("13000000000") | MApplication.mSharedPref.getSharePrefString("username", "").equals("")) {
            img.setBackgroundResource(R.mipmap.splash);
        } else {
            img.setBackgroundResource(R.mipmap.splash);
        }
        setThre();

    }

    private void goGuide() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.finish();
    }

    /**
     * Opens LoginActivity and finishes, so back does not return to the splash.
     */
    private void goHome() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.finish();
    }

    /**
     * 后台线程递减进度
     */
    private void setThre() {
        // The thread only changes progress and never touches views.
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (progress >= 0) {
                    progress -= 3;
                    try {
                        Thread.sleep(120);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        judgeLogin();
    }

    /**
     * Reached from the GO_HOME message and from onClick.
     */
    private void judgeLogin() {
        if (isToLogin) {
            // The result arrives later in loginSuccess or loginFail. loginLoading is empty, so no
            // loading dialog is shown meanwhile.
            impl.login(userName, pwd);
        } else {
            goHome();
        }
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // If UserUtils.isSuccessNet returns false, neither branch runs and the splash stays on
        // screen.
        if (UserUtils.isSuccessNet(this, loginInfo)) {
            if (UserUtils.isSuccessCode00(loginInfo.getCode())) {
                startActivity(new Intent(this, MainDlAty.class));
                finish();
            } else {
                // A non-success code clears saved info through MApplication and falls back to
                // manual login.
                MApplication.clearSavedInfo();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void loginFail(String message) {
        // A failed request takes the same path as a non-success code: it clears saved info and
        // opens LoginActivity.
        MApplication.clearSavedInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void loginLoading() {

    }

}
