/*
 * Owns one ProgressDialog per context, created on the first show and reused with a new message on
 * later calls.
 */
package com.cc.lenovo.mylibray.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class MyDialogUtil {

    private Context activity;
    private ProgressDialog dialog;

    public MyDialogUtil(Context activity) {
        this.activity = activity;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Showing is skipped for a finishing activity; a non-activity context is not checked.
        if (activity instanceof Activity && ((Activity) activity).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            // Touches outside do not close the dialog, though the back key still can.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
