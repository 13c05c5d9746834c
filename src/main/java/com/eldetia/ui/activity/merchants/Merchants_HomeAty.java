/*
 * Displays the activity_my_merchant layout; initView is empty, so the screen adds no behaviour.
 */
package com.eldetia.ui.activity.merchants;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;

public class Merchants_HomeAty extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_my_merchant;
    }

    @Override
    protected void initView() {

    }
}
