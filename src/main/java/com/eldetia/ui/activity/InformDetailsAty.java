/*
 * Shows the text of one notice that InformAty passes under the extra "info". initView sets the
 * title bar and fills contentTxt from that row, so the screen must be started with the extra
 * present.
 */
package com.eldetia.ui.activity;

import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.InfoformModel;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

public class InformDetailsAty extends BaseActivity {

    @ViewInject(R.id.titlebar_myBill)
    private CommonTitleBar title;

    @ViewInject(R.id.content_txt)
    TextView contentTxt;
    InfoformModel.DataBean.$valuesBean info;

    @Override
    protected int getContentView() {
        return R.layout.informdetails_layout;
    }

    @Override
    protected void initView() {
        title.setActName("消息详情");
        title.setCanClickDestory(InformDetailsAty.this, true);
        // The cast matches the row type that InformAty puts in.
        info = (InfoformModel.DataBean.$valuesBean) getIntent().getSerializableExtra("info");
        contentTxt.setText(info.getNoticeText());
    }
}
