package com.cc.lenovo.mylibray.ui;

import android.support.v4.app.FragmentActivity;

/**
 * 承载 Fragment 的 Activity 基类
 */
public class BaseFragmentActivity extends FragmentActivity {
}
