/*
 * Shows the customer-service screen. initView sets the title and loads six service phone numbers
 * from string resources into fields. The xUtils-bound click handler either opens the feedback or
 * feedback-record screen or hands one of those numbers to the dialer. The numbers must be loaded
 * by initView before any click, since call reads the fields directly.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 客服中心
 */
public class AboutWeAty extends BaseActivity {

    @ViewInject(R.id.titlebar_aboutWe)
    private CommonTitleBar title;
    /**
     * Each field holds one resource string and stays null until initView runs.
     */
    private String phone1;
    private String phone2;
    private String phone3;
    private String phone4;
    private String phone5;
    private String phone6;

    @Override
    protected int getContentView() {

        return R.layout.aty_about_we_layout;
    }

    @Override
    protected void initView() {
        title.setActName("客服中心");
        title.setCanClickDestory(this, true);

        phone1 = getString(R.string.service_phone1);
        phone2 = getString(R.string.service_phone2);
        phone3 = getString(R.string.service_phone3);
        phone4 = getString(R.string.service_phone4);
        phone5 = getString(R.string.service_phone5);
        phone6 = getString(R.string.service_phone6);
    }

    /**
     * A view id must appear both in this annotation and in the switch for a click to have any
     * effect.
     */
    @Event({R.id.id_feedback_record, R.id.re5, R.id.re4, R.id.re6, R.id.re2, R.id.re3, R.id.rel, R.id.id_tv_feedback})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_feedback:
                //意见和反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.id_feedback_record:
                //反馈记录
                startActivity(new Intent(this, FeedbackRecordActivity.class));
                break;

            // The id rel maps to phone1, and re2 to re6 map to phone2 to phone6.
            case R.id.rel:
                call(phone1);
                break;
            case R.id.re3:
                call(phone3);
                break;
            case R.id.re5:
                call(phone5);
                break;
            case R.id.re4:
                call(phone4);
                break;
            case R.id.re6:
                call(phone6);
                break;
            case R.id.re2:
                call(phone2);
                break;


            default:
                break;
        }
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
