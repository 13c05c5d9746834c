/*
 * Shows one of two fixed agreement texts, chosen by the int extra "type". A type of 0, or no
 * extra, gives the registration agreement; any other value gives the insurance terms, which
 * PolicyDetailsAty requests with 1.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

/**
 * 协议 0是服务协议  1是保险说明
 */
public class ProtocolActivity extends BaseActivity {

    @ViewInject(R.id.titlebar_posLoan_xieyi)
    private CommonTitleBar title;
    @ViewInject(R.id.protocol_content_text)
    private TextView contentText;
    private String strTitle = "服务协议";
    int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // With a null intent, type keeps its field default of 0 and the registration agreement is
        // shown.
        if (null != intent) {
            type = intent.getIntExtra("type", 0);
        }
        if (type == 0) {
            title.setActName("注册协议");
            contentText.setText(getString(R.string.service_agreement_content));
        } else {
            title.setActName("保险条款");
            contentText.setText(getString(R.string.baoxian_xieyi));
        }
        title.setCanClickDestory(this, true);
    }
}
