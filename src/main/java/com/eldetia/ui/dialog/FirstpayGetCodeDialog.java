/*
 * Reuses the verification-code dialog unchanged and only replaces its title after the parent
 * constructor has shown it.
 */
package com.eldetia.ui.dialog;

import android.content.Context;

/**
 * 首次支付（银联绑卡）时输入短信验证码的弹框，用法同 GetcodeDialog
 */
public class FirstpayGetCodeDialog extends GetcodeDialog {

    public FirstpayGetCodeDialog(Context activity, String phone) {
        super(activity, phone);
        titleTxt.setText("首次支付验证");
    }
}
