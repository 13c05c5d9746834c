/*
 * Static guide screen that inflates its layout and sets the title bar text and close behaviour,
 * with no data loading.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

/**
 * 新手上路(使用指南)
 */
public class UseGuideActivity extends BaseActivity {
    @ViewInject(R.id.titlebar_useGuide)
    private CommonTitleBar title;

    @Override
    protected int getContentView() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void initView() {
        title.setActName("新手上路");
        title.setCanClickDestory(this, true);
    }
}
