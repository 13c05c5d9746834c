/*
 * Shows a full-screen refund dialog for one repayment entry and posts the refund request. The
 * constructor inflates the layout and binds the fields, then init fills the amount with the
 * entry's total and wires the four click targets. onClick switches between full and partial mode
 * through refundType and whether the amount field is enabled. Confirm runs getData, which checks
 * the texts and the range against fullAccount before Sure_Refund posts the order id, type, amount
 * and reason; a success code closes the popup and asks updateView to refresh.
 */
package com.eldetia.view.popupwindom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.MyDialogUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.UpdateView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 退款
 */
public class RefundPaymentPopWindow extends PopupWindow implements View.OnClickListener {
    private Context activity;
    private View view;
    @Bind(R.id.refund_close)
    TextView refundClose;
    @Bind(R.id.refund_full)
    LinearLayout refundFull;
    @Bind(R.id.refund_part)
    LinearLayout refundPart;
    @Bind(R.id.refund_account)
    EditText refundAccount;
    @Bind(R.id.refund_reason)
    EditText refundReason;
    @Bind(R.id.refund_sure)
    Button refundSure;
    @Bind(R.id.ll_refundpayment_w)
    LinearLayout llRefundpaymentW;
    @Bind(R.id.ll_refundpayment_all)
    LinearLayout llRefundpaymentAll;
    @Bind(R.id.refund_full_img)
    ImageView refundFullImg;
    @Bind(R.id.refund_part_img)
    ImageView refundPartImg;
    @Bind(R.id.refund_full_txt)
    TextView refundFullTxt;
    @Bind(R.id.refund_part_txt)
    TextView refundPartTxt;
    private RepaymentListInfo.DataBean.$valuesBean info;
    /**
     * Copied once from the entry's total in the constructor; both the prefilled amount and the
     * upper bound in isAccountInRange read it.
     */
    private Double fullAccount;   //全部退款

    /**
     * account and reason hold the texts read by the latest getData call, and these are what
     * Sure_Refund sends.
     */
    private String account = "";
    private String reason = "";
    private int refundType = 0;//0：全额退款，1：部分退款
    private UpdateView updateView;
    private MyDialogUtil dialog;

    public RefundPaymentPopWindow(Context activity, View parent, RepaymentListInfo.DataBean.$valuesBean info,
                                  UpdateView updateView) {
        this.updateView = updateView;
        this.activity = activity;
        this.info = info;
        this.fullAccount = info.getTotal();
        view = View.inflate(activity, R.layout.popup_refund_payment_layout, null);
        // Binding has to come before init, which calls methods on the bound fields.
        ButterKnife.bind(this, view);
        x.view().inject(view);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));
        init();
        llRefundpaymentAll.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));
        int width = MApplication.getApplication().getScreenWidth();
        int Height = MApplication.getApplication().getScreenHeight();
        // The inner box gets four fifths of the screen width and three fifths of its height with
        // integer division, e.g. 1080 x 1920 gives 864 x 1152, while the popup itself fills the
        // screen.
        MyUtilss.setWidth(llRefundpaymentW, width * 4 / 5, Height * 3 / 5);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(view);
        this.update();
        dialog = new MyDialogUtil(activity);
    }

    private void init() {
        // Concatenation prints the Double in Java's format, so a total of 100 shows as "100.0".
        // The field starts disabled because full mode, refundType 0, is the default.
        refundAccount.setText(fullAccount + "");
        refundAccount.setEnabled(false);

        refundClose.setOnClickListener(this);
        refundFull.setOnClickListener(this);
        refundPart.setOnClickListener(this);
        refundSure.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_close:
                this.dismiss();
                break;
            case R.id.refund_full:
                refundFullImg.setImageResource(R.drawable.sure_payway);
                refundFullTxt.setTextColor(activity.getResources().getColor(R.color.blue_main));
                refundPartImg.setImageResource(R.drawable.nosure_payway);
                refundPartTxt.setTextColor(activity.getResources().getColor(R.color.gray));
                refundType = 0;
                // Returning to full mode resets the text to the total, discarding any partial
                // amount typed earlier.
                refundAccount.setText(fullAccount + "");
                refundAccount.setEnabled(false);
                break;
            case R.id.refund_part:
                refundPartImg.setImageResource(R.drawable.sure_payway);
                refundPartTxt.setTextColor(activity.getResources().getColor(R.color.blue_main));
                refundFullImg.setImageResource(R.drawable.nosure_payway);
                refundFullTxt.setTextColor(activity.getResources().getColor(R.color.gray));
                refundType = 1;
                // Partial mode only unlocks the field and keeps its current text, so it starts at
                // the full total until edited.
                refundAccount.setEnabled(true);
                break;
            case R.id.refund_sure:
                getData();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty amount, then empty reason, then
     * range. Only when all three pass is the request sent, so invalid input never reaches the
     * network.
     */
    private void getData() {
        account = refundAccount.getText().toString();
        reason = refundReason.getText().toString();
        if (account.equals("")) {
            T.showCustomeFail("请输入退款金额");
        } else if (reason.equals("")) {
            T.showCustomeFail("请输入退款原因");
        } else if (!isAccountInRange(account)) {
            T.showCustomeFail("请输入正确的退款金额");
        } else {
            Sure_Refund();
        }
    }

    /**
     * A text that is not a number, such as ".", counts as out of range.
     */
    private boolean isAccountInRange(String text) {
        try {
            double value = Double.parseDouble(text);
            // Both bounds are inclusive: with a total of 100.0, "0" and "100" pass while "-1" and
            // "100.5" fail.
            return !(value < 0 || value > fullAccount);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 退款
     */
    private void Sure_Refund() {
        dialog.showLoadingDialog();
        // RefundFee is the raw field text, not the parsed number, so the request carries e.g. "50"
        // or "100.0" exactly as shown in the field.
        Map<String, Object> obj = new HashMap();
        obj.put("OrderNo", info.getOrderId());
        obj.put("RefundType", refundType);
        obj.put("RefundFee", account);
        obj.put("Reason", reason);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.FmPaymentRefund), obj, new MyHttpCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("Bind_CreditCard", result);
                // The loading dialog is closed before parsing, so it also goes away when the reply
                // is not valid JSON. In that case the popup stays open and only the stack trace is
                // printed.
                dialog.dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        dismiss();
                        UserUtils.showMsg(activity, "退款成功！");
                        updateView.upDateWindow();
                    } else {
                        // On a non-success code the popup stays open and the reply's Data field is
                        // shown as the message, so the user can correct the input and confirm
                        // again.
                        UserUtils.showMsg(activity, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismissLoadingDialog();
                // A failed request closes both the loading dialog and the popup.
                dismiss();
                T.showCustomeFail("请稍后再试！");
            }
        });

    }

    public void showPopupWindow(View parent) {
        // Acts as a toggle: calling it while the popup is showing hides it instead of showing it
        // again.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
