/*
 * Shows the result of a payment-style operation from values in the launching Intent: a success or
 * fail icon, a message, an optional order number and, on most successful actions, a confirm
 * button. onCreate copies the extras into fields and only then calls showMsg, because every branch
 * there reads them. For the ACTION_CASH_IN action, showMsg also broadcasts ACTION_QUERY_BALANCE.
 * The confirm button opens SalesSlipActivity with the same order number, while the title-bar back
 * button calls ActivityCollector.finishAll on the activities registered there, including this one.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ShowMsgActivity extends BaseActivity{

    @ViewInject(R.id.titlebar_showMsg)
    private CommonTitleBar title;
    /**
     * Intent action that picks the branches in showMsg; it is compared with equals, so it must be
     * non-null by the time showMsg runs.
     */
    private String action;
    @ViewInject(R.id.iv_show_msg_code)
    private ImageView ivCode;
    @ViewInject(R.id.tv_show_failMsg)
    private TextView tvFailMsg;
    @ViewInject(R.id.tv_show_msg_info)
    private TextView tvMsg;
    @ViewInject(R.id.btn_show_msg_confirm)
    private Button btnShow;
    @ViewInject(R.id.tv_show_orderNo)
    private TextView tvOrderNo;
    private String type = "";
    private String payType = "";
    /**
     * Only orderNo gets the "" initializer; msg and returnCode start as null. All three are
     * overwritten from the Intent in onCreate.
     */
    private String msg, returnCode, orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the back button's finishAll close this screen along with the
        // others.
        ActivityCollector.addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getAction();
            type = intent.getStringExtra("type");
            payType = intent.getStringExtra("payType");
            // Appending "" turns a missing extra into the text "null" rather than a null
            // reference.
            msg = intent.getStringExtra("msg") + "";
            returnCode = intent.getStringExtra("code");
            orderNo = intent.getStringExtra("orderNo");
        }
        showMsg();
    }


    @Override
    protected int getContentView() {
        return R.layout.show_msg;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        title.setActName("支付结果");
    }


    private void showMsg() {
        // returnCode must be numeric text; Integer.parseInt throws NumberFormatException for null
        // or non-numeric input.
        if (UserUtils.isSuccessCode00(Integer.parseInt(returnCode))) {
            //若成功
            ivCode.setImageResource(R.mipmap.iv_success);
            // A success for "wu_ka_pay_tax" hides the confirm button, so that result offers no
            // sales slip.
            if (!action.equals("wu_ka_pay_tax")) {
                btnShow.setVisibility(View.VISIBLE);
            } else {
                btnShow.setVisibility(View.GONE);
            }

        } else {
            //若失败
            btnShow.setVisibility(View.GONE);
            ivCode.setImageResource(R.mipmap.iv_fail);
        }
        if (action.equals("wu_ka_pay")) {
            // When StringUtils.stringIsNull(msg) holds, this switches to the fail icon and the
            // timeout text, even if the code check above set the success icon.
            if (StringUtils.stringIsNull(msg)) {
                ivCode.setImageResource(R.mipmap.iv_fail);
                tvMsg.setText("交易超时");
                tvFailMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setText(msg);
            }
            if (!StringUtils.isStringNull(orderNo)) {
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText("订单号:" + orderNo);
            } else {
                tvOrderNo.setVisibility(View.GONE);
            }
        } else {
            if (!StringUtils.isStringNull(orderNo)) {
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText("订单号:" + orderNo);
            } else {
                tvOrderNo.setVisibility(View.GONE);
            }
            // Other actions append the raw code. For example, msg "OK" with code "00" shows "OK",
            // then a new line with "[返回码00]".
            tvMsg.setText(msg + "\n[返回码" + returnCode + "]");
        }
        if (action.equals("ACTION_CASH_IN"))
            sendUpdateBanlanceBroadcast();
    }

    private void sendUpdateBanlanceBroadcast() {
        Intent broadCastIntent = new Intent();
        // No component or package is set, so any receiver registered for this action gets the
        // broadcast.
        broadCastIntent.setAction("ACTION_QUERY_BALANCE");
        sendBroadcast(broadCastIntent);
    }

    @Event(value = {R.id.common_title_back, R.id.btn_show_msg_confirm})
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.common_title_back:
                ActivityCollector.finishAll();
                break;
            case R.id.btn_show_msg_confirm:
                // The order number read in onCreate is passed on unchanged, including when it is
                // null.
                intent.setClass(ShowMsgActivity.this, SalesSlipActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
        }
    }


}
