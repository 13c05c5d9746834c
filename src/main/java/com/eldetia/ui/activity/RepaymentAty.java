/*
 * Shows the credit-card repayment screen: getContentView supplies the layout, and initView makes
 * the title bar close the activity and sets its caption.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

/**
 * 信用卡还款
 */
public class RepaymentAty extends BaseActivity{

    @ViewInject(R.id.titlebar_repayment)
    private CommonTitleBar title;
    @Override
    protected int getContentView() {
        return R.layout.aty_repayment_layout;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        title.setActName("信用卡还款");
    }
}
