/*
 * Shows the help centre screen: it sets aty_help_layout as the content view, titles its bar "帮助中心"
 * and passes this activity to the bar's setCanClickDestory with true.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

public class HelpAty extends BaseActivity {

    @ViewInject(R.id.titlebar_help)
    private CommonTitleBar title;

    @Override
    protected int getContentView() {
        return R.layout.aty_help_layout;
    }

    @Override
    protected void initView() {
        title.setActName("帮助中心");
        title.setCanClickDestory(this,true);
    }
}
