/*
 * A CountDownTimer bound to one TextView. Each tick shows the seconds left in gray and disables
 * the view. Finishing restores black text, the retry string and clicking. Nothing runs until the
 * caller calls start().
 */
package com.eldetia.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.eldetia.R;

/**
 * 验证码倒计时, 倒计时期间按钮不可点
 */
public class SmsCodeCount extends CountDownTimer {
    private TextView textView;

    public SmsCodeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated, so 9500 ms left shows 9s.
        textView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        textView.setTextColor(textView.getResources().getColor(R.color.gray));
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText(textView.getContext().getString(R.string.get_again));
        textView.setTextColor(textView.getResources().getColor(R.color.black));
        textView.setEnabled(true);
    }
}
