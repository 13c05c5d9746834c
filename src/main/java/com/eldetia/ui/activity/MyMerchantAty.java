/*
 * An activity that reports content view id 0 and whose initView does nothing.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;

public class MyMerchantAty extends BaseActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
