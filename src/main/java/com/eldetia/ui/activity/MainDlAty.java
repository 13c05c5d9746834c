/*
 * Runs a four-page main screen whose pager is switched by a RadioGroup, with the first page chosen
 * from the stored username. onCreate binds the views before addFragment, which needs the bound
 * buttons, and creates userUtils before init, which calls isState. It then registers for push
 * under the username, checks for updates and starts LocationService. The wallet and user-manager
 * tabs change page only while userUtils.isState(0) is true. On back, a first press sets isExit for
 * 2000 ms; a second press goes to the home screen and shuts the app down through AppManager.
 */
package com.eldetia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.ui.BaseFragmentActivity;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.location.LocationService;
import com.eldetia.ui.adapter.MyFragmentAdapter;
import com.eldetia.ui.fragment.MainFrm;
import com.eldetia.ui.fragment.MineFragment;
import com.eldetia.ui.fragment.NewWalletFrm;
import com.eldetia.ui.fragment.ShareFragment;
import com.eldetia.ui.fragment.ShoppingStoreFragment;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.update.UpdateManager;
import com.eldetia.view.viewpager.ContentViewPager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理
 */
public class MainDlAty extends BaseFragmentActivity {
    /**
     * Package-private rather than private so the generated MainDlAty$$ViewBinder can assign these
     * fields directly.
     */
    @Bind(R.id.home_btn_wallte)
    RadioButton homeBtnWallte;
    @Bind(R.id.home_btn_userCenter)
    RadioButton homeBtnUserCenter;
    private ContentViewPager pager;
    private RadioGroup rg;
    private MyFragmentAdapter adapter;
    private List<Fragment> list;
    private static int INDEX = 0;
    private Context mContext;
    private UserUtils userUtils;
    private boolean isExit = false;//退出程序
    private String agState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main_dl_layout);
        // Has to come before addFragment, which calls methods on homeBtnWallte and
        // homeBtnUserCenter; until binding they are still null.
        ButterKnife.bind(this);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        agState = MApplication.mSharedPref.getSharePrefString("Agstate");
        mContext = this;
        addFragment(savedInstanceState);
        userUtils = new UserUtils(this);
        init();

        // 初始化信鸽
        XGPushManager.registerPush(this, MApplication.mSharedPref.getSharePrefString("username"), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });


        //检查版本更新
        UpdateManager manager = new UpdateManager(this);
        manager.checkUpdate();

        //启动定位服务
        Intent intent = new Intent(this, LocationService.class);
        // From Android 8.0 (API 26) background apps cannot freely start plain services, so
        // startForegroundService is used; it obliges the service to call startForeground shortly
        // after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    //获取服务器时间
    private void getServerTime() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent is told of resume here and of pause in onPause, so the two calls
        // bracket each visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init() {
        userUtils.isState(0);
        RadioButton mineBtn = (RadioButton) findViewById(R.id.home_btn_userManager);
        MApplication.mSharedPref.getSharePrefString("username");
        rg = (RadioGroup) findViewById(R.id.rg_mainDl_tab);
        pager = (ContentViewPager) findViewById(R.id.vp_mainDl);

        // Page indices follow list order: 0 is the store page or MainFrm, 1 ShareFragment, 2
        // NewWalletFrm, 3 MineFragment.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        pager.setAdapter(adapter);

        rg.setOnCheckedChangeListener(changeListener);
        pager.setCurrentItem(0);
        // A limit of 4 covers every page, so none of the four fragments is dropped while off
        // screen.
        pager.setOffscreenPageLimit(4);
        SharedPreferences userInfo = getSharedPreferences("userName", 0);
        String username1 = userInfo.getString("username", "");
        String password1 = userInfo.getString("pwd", "");
    }

    private void addFragment(Bundle savedInstanceState) {
        list = new ArrayList<Fragment>();
        String username = MApplication.mSharedPref.getSharePrefString("username");
        // Only this exact stored username swaps page 0 for ShoppingStoreFragment, hides the wallet
        // tab and relabels the user-center tab; any other value gets MainFrm.
        if (MApplication.mSharedPref.getSharePrefString("username").equals("1234567890")) {
            homeBtnWallte.setVisibility(View.GONE);
            homeBtnUserCenter.setText("富硒商城");
            list.add(new ShoppingStoreFragment());
        } else {
            list.add(new MainFrm());
        }
        list.add(new ShareFragment());//分享注册

        list.add(new NewWalletFrm());
        list.add(MineFragment.getInstance(savedInstanceState));
    }

    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        public void onCheckedChanged(RadioGroup group, int checkedId) {
            UpdateManager manager = new UpdateManager(mContext);
            switch (checkedId) {
                case R.id.home_btn_wallte:
                    // When isState(0) is false, the page stays where it was even though this radio
                    // button is now checked.
                    if (userUtils.isState(0)) {
                        pager.setCurrentItem(2);
                        INDEX = 2;
                    }
                    break;
                // The user-center tab goes to page 0 with no state check.
                case R.id.home_btn_userCenter:
                    pager.setCurrentItem(0);
                    INDEX = 0;
                    break;
                case R.id.home_btn_userManager:
                    if (userUtils.isState(0)) {
                        pager.setCurrentItem(1);
                        INDEX = 1;
                    }
                    break;
                case R.id.home_btn_mine:
                    pager.setCurrentItem(3);
                    INDEX = 3;
                    break;
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {//双击退出程序
        // 判断用户点击的是否为返回按钮
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        if (!isExit) {
            isExit = true;
            T.ss(this.getResources().getString(R.string.quit_app));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            onBackPressed();
            // Unlike MainActivity, this leaves the "islogin" preference as it is on exit.
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().AppExit(this);
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity; its only job is clearing isExit
     * when the delayed message from exitApp arrives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
}
