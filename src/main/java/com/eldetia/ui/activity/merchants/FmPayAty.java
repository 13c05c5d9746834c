/*
 * Shows a screen whose only logic sets up its title bar. initView binds the annotated field
 * through ButterKnife, which must happen before title is used, then sets the caption and calls
 * setCanClickDestory with this activity.
 */
package com.eldetia.ui.activity.merchants;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

/**
 * 聚合支付
 */
public class FmPayAty extends BaseActivity {

    @Bind(R.id.title)
    CommonTitleBar title;

    @Override
    protected int getContentView() {
        return R.layout.activity_mashangshou_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setActName("聚合支付");
        title.setCanClickDestory(this, true);
    }
}
