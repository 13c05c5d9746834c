/*
 * Shows three fragment pages in a ContentViewPager switched by a bottom RadioGroup, and opens on
 * the middle page. onCreate fills the fragment list in addFragment before init hands that list to
 * the adapter and wires the tab listener, then runs an update check. The back key is taken over. A
 * first press passes the quit_app string to T.ss and sets isExit, which mHandler clears 2000 ms
 * later. A second press inside that window resets the "islogin" preference, opens the home screen
 * and calls AppExit.
 */
package com.eldetia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.ui.BaseFragmentActivity;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.adapter.MyFragmentAdapter;
import com.eldetia.ui.fragment.HomePageCFragment;
import com.eldetia.ui.fragment.MineFragment;
import com.eldetia.ui.fragment.WallteFragment;
import com.eldetia.utils.T;
import com.eldetia.utils.update.UpdateManager;
import com.eldetia.view.viewpager.ContentViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {
    private ContentViewPager pager;
    private RadioGroup rg;
    private MyFragmentAdapter adapter;
    private List<Fragment> list;
    /**
     * Static, so the last chosen page index (0, 1 or 2) is kept across instances of this activity
     * rather than per instance.
     */
    private static int INDEX = 0;
    private Context mContext;
    /**
     * True only during the 2000 ms after a first back press; a second press while it is true
     * exits.
     */
    private boolean isExit = false;//退出程序
    private String agState = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main_layout);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        agState = MApplication.mSharedPref.getSharePrefString("Agstate");
        mContext = this;
        // Must run before init, because init passes list to the adapter; with the order swapped
        // the adapter would receive null.
        addFragment(savedInstanceState);
        init();

        //检查版本更新
        UpdateManager manager = new UpdateManager(this);
        manager.checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        rg = (RadioGroup) findViewById(R.id.rg_tab);
        pager = (ContentViewPager) findViewById(R.id.vp_main);

        // Page order follows list order: 0 is WallteFragment, 1 HomePageCFragment, 2 MineFragment,
        // matching the indices the tab listener uses.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        pager.setAdapter(adapter);

        rg.setOnCheckedChangeListener(changeListener);
        pager.setCurrentItem(1);
        // A limit of 3 is at least the page count, so none of the three fragments is torn down
        // while off screen.
        pager.setOffscreenPageLimit(3);
    }

    private void addFragment(Bundle savedInstanceState) {
        list = new ArrayList<Fragment>();
        list.add(new WallteFragment());
        list.add(new HomePageCFragment());//这个位置应该是商城

        // savedInstanceState is null on a fresh start and holds the saved state after recreation.
        list.add(MineFragment.getInstance(savedInstanceState));
    }

    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.wallet_btn:
                    pager.setCurrentItem(0);
                    INDEX = 0;
                    break;
                case R.id.home_btn_shop:
                    pager.setCurrentItem(1);
                    INDEX = 1;
                    break;
                case R.id.mine_btn:
                    pager.setCurrentItem(2);
                    INDEX = 2;
                    break;
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {//双击退出程序
        // 判断用户点击的是否为返回按钮
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the down event of the back key is intercepted; it skips super, so the default
            // back handling never sees it.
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
            MApplication.mSharedPref.putSharePrefBoolean("islogin",false);
            // onBackPressed is overridden below to open the home screen, so this call does not
            // finish the activity.
            onBackPressed();
            AppManager.getAppManager().AppExit(this);
        }
    }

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
