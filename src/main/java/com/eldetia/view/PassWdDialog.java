/*
 * Dialog that shows the amount with its unit, an edit field and six boxes that mirror how many
 * characters have been typed. The dialog is itself the field's TextWatcher: each change redraws
 * the boxes, and a length of six passes the text to the pay listener. Instances come only from
 * getInstance. The listener may be set after construction because every callback checks it for
 * null.
 */
package com.eldetia.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.presenter.PayListener;

/**
 * 支付密码框：输满6位数字后回调 PayListener.sure(密码)，关闭按钮回调 close()，返回键取消回调 cacel()
 */
public class PassWdDialog extends Dialog implements TextWatcher {
    private PayListener payListener;
    private TextView[] boxes = new TextView[6];

    private PassWdDialog(Context context, String amount, String unit) {
        super(context, R.style.AlertDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_pass_wd_dialog);
        ((TextView) findViewById(R.id.pwd_amount)).setText(unit + amount);
        LinearLayout boxLin = (LinearLayout) findViewById(R.id.pwd_boxes);
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackgroundColor(0xFFFFFFFF);
            boxes[i].setTextColor(0xFF000000);
            // Zero width with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            boxLin.addView(boxes[i], lp);
        }
        ((EditText) findViewById(R.id.pwd_edit)).addTextChangedListener(this);
        findViewById(R.id.pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so this path reports close()
                // without cacel().
                dismiss();
                if (payListener != null) {
                    payListener.close();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (payListener != null) {
                    payListener.cacel();
                }
            }
        });
        // Asks for the soft keyboard to be shown whenever the dialog window takes input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static PassWdDialog getInstance(Context context, String amount, String unit) {
        return new PassWdDialog(context, amount, unit);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < boxes.length; i++) {
            // One dot per typed character; with 3 characters, boxes 0 to 2 show a dot and boxes 3
            // to 5 are blank.
            boxes[i].setText(i < s.length() ? "●" : "");
        }
        // Fires each time the length equals six, so deleting and retyping the last character
        // reports again.
        if (s.length() == boxes.length && payListener != null) {
            payListener.sure(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
