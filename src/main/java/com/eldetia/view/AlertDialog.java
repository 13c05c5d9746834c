/*
 * Builds a centred alert dialog around a shared Dialog and inflated root view; builder() creates
 * them and must be called before any setter or show(). setPositiveButton and setNegativeButton
 * mark their button as set and wire it through setButton, which runs the caller's listener and
 * then dismisses. show() reads those two flags, fills in the default positive button only when
 * neither was set, and then shows the dialog.
 */
package com.eldetia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eldetia.R;

/**
 * 提示框：new AlertDialog(ctx).builder().setTitle().setMsg().setPositiveButton()...show()
 * 按钮先回调监听再关闭弹框；一个按钮都没设时显示“确定”
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private View root;
    private TextView titleTxt, msgTxt;
    private Button posBtn, negBtn;
    /**
     * Set by the button setters and read by show() to decide whether the default button is needed.
     */
    private boolean showPos, showNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        root = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        titleTxt = (TextView) root.findViewById(R.id.alert_title);
        msgTxt = (TextView) root.findViewById(R.id.alert_msg);
        posBtn = (Button) root.findViewById(R.id.alert_pos);
        negBtn = (Button) root.findViewById(R.id.alert_neg);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The dialog is 85% of the display width; on a 1080 px wide screen that is (int) 918.0 =
        // 918 px, with the height following the content.
        root.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleTxt.setText(title);
        titleTxt.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgTxt.setText(msg);
        msgTxt.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPos = true;
        setButton(posBtn, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        setButton(negBtn, text, listener);
        return this;
    }

    private void setButton(Button btn, String text, final View.OnClickListener listener) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (!showPos && !showNeg) {
            setButton(posBtn, "确定", null);
        }
        dialog.show();
    }
}
