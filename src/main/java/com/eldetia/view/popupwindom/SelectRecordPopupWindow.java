/*
 * Offers two rows that report a choice of record source to a RecordSelectView and then close. The
 * constructor inflates the layout, wires both rows in init and sets up a full-width popup sized to
 * its content. The popup is not shown until showPopupWindow is called.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.cc.lenovo.mylibray.util.MyUtilss;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.view.RecordSelectView;

/**
 * 选择微信或支付宝的弹框
 */
public class SelectRecordPopupWindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private Activity activity;
    private TableRow zfbRecord, wechatRecord;
    private RelativeLayout selectRecordLl;
    private RecordSelectView recordSelectView;

    public SelectRecordPopupWindow(Activity activity, View parent, RecordSelectView recordSelectView) {

        this.activity = activity;
        this.recordSelectView = recordSelectView;
        view = View.inflate(activity, R.layout.popup_select_record_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));
        init();
        selectRecordLl.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));
        MApplication.getApplication().getScreenWidth();
        MApplication.getApplication().getScreenHeight();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height follows the content while width spans the screen, unlike the full-screen refund
        // and repayment popups.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(view);
        this.update();
    }

    private void init() {
        zfbRecord = (TableRow) view.findViewById(R.id.zfb_record);
        wechatRecord = (TableRow) view.findViewById(R.id.wechat_record);
        selectRecordLl = (RelativeLayout) view.findViewById(R.id.select_record_ll);
        zfbRecord.setOnClickListener(this);
        wechatRecord.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        new Intent();
        MyUtilss.tohideSoftInputFromWindow(activity);
        // Each row passes a fixed key, "Wx" for the wechat row and "Ali" for the zfb row, and the
        // popup closes after the callback. Any other id falls through after the keyboard is
        // hidden.
        switch (v.getId()) {
            case R.id.wechat_record:
                recordSelectView.onSelectListener("Wx");
                this.dismiss();
                break;
            case R.id.zfb_record:
                recordSelectView.onSelectListener("Ali");
                this.dismiss();
                break;

        }
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Acts as a toggle: a call while the popup is showing hides it. Otherwise it drops
            // down below parent, shifted 5 pixels to the right, with 0 as the gravity argument.
            this.showAsDropDown(parent, 5, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
