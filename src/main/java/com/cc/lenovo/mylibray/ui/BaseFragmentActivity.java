/*
 * Fragment-hosting activity whose only added behaviour is registering itself with AppManager on
 * creation, so AppExit and finishActivity reach it.
 */
package com.cc.lenovo.mylibray.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cc.lenovo.mylibray.gloabl.AppManager;

/**
 * 承载 Fragment 的 Activity 基类
 */
public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }
}
