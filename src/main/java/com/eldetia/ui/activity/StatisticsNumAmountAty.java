/*
 * An activity that returns layout id 0 and whose initView sets nothing up.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;

public class StatisticsNumAmountAty extends BaseActivity{

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
