/*
 * Shows a code-entry dialog as soon as it is constructed and starts a 60-second countdown on the
 * resend label. All three buttons go through onClick. Close cancels the timer and dismisses the
 * dialog. Resend restarts the countdown and reports type 1. Confirm reports type 2 with the
 * trimmed input. Confirm never closes the dialog, so the caller must call dismissDialog.
 */
package com.eldetia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetia.R;

/**
 * 短信验证码弹框，创建即显示（验证码此时已发出）。
 * 重新发送回调 onClick(1, "")，确定回调 onClick(2, 验证码)；由调用方在提交成功后 dismissDialog。
 */
public class GetcodeDialog implements View.OnClickListener {

    public interface ClickSureListener {
        void onClick(int type, String code);
    }

    /**
     * 调用方收到提交结果后置为 true
     */
    public boolean isPay = true;
    Context activity;
    Dialog dialog;
    /**
     * Package-visible so a subclass can change the title after this constructor has built the
     * views.
     */
    TextView titleTxt;
    private EditText codeEdt;
    private TextView sendTxt;
    private ClickSureListener mOnclickListener;
    /**
     * Ticks once per second, and integer division truncates the seconds, so 45800 ms left shows
     * 45.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendTxt.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            sendTxt.setText("重新发送");
            sendTxt.setEnabled(true);
        }
    };

    /**
     * phone 不为空时在提示里显示接收验证码的手机号
     */
    public GetcodeDialog(Context activity, String phone) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        // Must run before setContentView, because Window only accepts feature requests before
        // content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        // 只能点关闭按钮关掉
        dialog.setCancelable(false);
        // Alpha 0 makes the window background fully transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        window.setContentView(R.layout.view_getcode_dialog);
        titleTxt = (TextView) window.findViewById(R.id.getcode_title);
        codeEdt = (EditText) window.findViewById(R.id.getcode_edit);
        sendTxt = (TextView) window.findViewById(R.id.getcode_send);
        if (!TextUtils.isEmpty(phone)) {
            ((TextView) window.findViewById(R.id.getcode_tip)).setText("验证码已发送至" + phone);
        }
        sendTxt.setOnClickListener(this);
        window.findViewById(R.id.getcode_sure).setOnClickListener(this);
        window.findViewById(R.id.getcode_close).setOnClickListener(this);
        // The resend label is disabled here and re-enabled only in onFinish, so start is never
        // called while the timer is running.
        startTimer();
    }

    private void startTimer() {
        sendTxt.setEnabled(false);
        timer.start();
    }

    public void setmOnclickListener(ClickSureListener listener) {
        this.mOnclickListener = listener;
    }

    /**
     * Cancelling first stops later ticks from writing to the labels of a closed dialog.
     */
    public void dismissDialog() {
        timer.cancel();
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_close:
                dismissDialog();
                break;
            case R.id.getcode_send:
                startTimer();
                if (mOnclickListener != null) {
                    mOnclickListener.onClick(1, "");
                }
                break;
            case R.id.getcode_sure:
                String code = codeEdt.getText().toString().trim();
                // Empty or all-space input only shows a toast and never reaches the listener.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (mOnclickListener != null) {
                    mOnclickListener.onClick(2, code);
                }
                break;
        }
    }
}
