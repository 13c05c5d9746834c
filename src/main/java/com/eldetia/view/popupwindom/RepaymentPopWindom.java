/*
 * Collects a credit card's expiry, CVN and an SMS code to pay one bill, then runs a chain of
 * requests through presenter callbacks. The constructor inflates the layout, shows the popup at
 * once, fills the amount texts and creates the presenters, whose loading, success and fail
 * callbacks drive the shared loading dialog. Confirm runs getData, which validates the inputs and
 * calls verifyCode. normalSuccess passes the card data stored by getData to toDealOrder, and
 * dealPaySuccess closes the popup and calls listener.update. The send-code button requests a code
 * for phoneNum, and verifySuccess starts a countdown on it.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.MyDialogUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.RepaymentDebitPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.mycallback.RepaymentWindomListener;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.RepaymentDebitDealView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;

import org.xutils.x;

/**
 * 账单还款窗口
 */
public class RepaymentPopWindom extends PopupWindow implements VerifyCodeView,NormalView,RepaymentDebitDealView,View.OnClickListener {
    private View view;
    private Activity activity;
    private LinearLayout llWindomAll;// 外层LinearLayout
    private LinearLayout llWindom;//弹框的LinearLayout
    private TextView tvRepaymentAmount;//还款金额
    private TextView tvDebitAmount;//扣款金额
    private EditText edYear;//年
    private EditText edMonth;//月
    private EditText edCVV2;//CVV2
    private EditText edVerCode;//验证码
    private TextView tvSendCode;//发送验证码
    private TextView tvMinAmount;//小于还款金额提示

    private VerifyCodePresenterImpl verImpl;// 发送验证码
    private RepaymentDebitPresenterImpl impl;//还款
    private MyDialogUtil dialog;
    private RepaymentWindomListener listener;

    /**
     * validityDate, cvv2 and verCode are filled by getData and read later in normalSuccess, so
     * they hold the values from the most recent confirm.
     */
    private String validityDate;//信用卡有效期
    private String cvv2; //cvv2
    private String verCode;//验证码
    private SmsCodeCount sms;
    private String bo_id;
    private String orderId;//账单ID
    private String phoneNum;
    /**
     * Last text seen by the month watcher's onTextChanged, read in its afterTextChanged.
     */
    private CharSequence temp;

    public RepaymentPopWindom(Activity activity, View parent, RepaymentWindomListener listener, String bo_id, String orderId, String repaymentAmount, String debitAmount,String phoneNum) {
        this.activity = activity;
        this.listener = listener;
        this.bo_id = bo_id;
        this.orderId = orderId;
        this.phoneNum=phoneNum;
        view = View.inflate(activity, R.layout.pop_windom_repayment_edit_layout, null);
        x.view().inject(view);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));
        init();
        llWindomAll.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));
        int width = MApplication.getApplication().getScreenWidth();
        int Height = MApplication.getApplication().getScreenHeight();
        // The inner box is sized to 4/5 of the screen width and 3/5 of its height with integer
        // division, e.g. 720 x 1280 gives 576 x 768; the popup itself covers the whole screen.
        MyUtilss.setWidth(llWindom, width * 4 / 5, Height * 3 / 5);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // This popup is shown from the constructor, so creating it is enough to display it, and
        // the class has no separate show method.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        this.update();
        tvRepaymentAmount.setText(repaymentAmount+"元");
        tvDebitAmount.setText(debitAmount+"元");
        // The hint is built from two string resources with the debit amount placed between them.
        tvMinAmount.setText(activity.getString(R.string.notice_repayment_amount1)+debitAmount+activity.getString(R.string.notice_repayment_amount2));

        verImpl = new VerifyCodePresenterImpl(RepaymentPopWindom.this, this);
        impl = new RepaymentDebitPresenterImpl(this);
        dialog = new MyDialogUtil(activity);

    }
    private void init() {
        llWindomAll = (LinearLayout) view.findViewById(R.id.ll_repaymentPopWindom_all);
        llWindom = (LinearLayout) view.findViewById(R.id.ll_repaymentPopWindom_w);
        tvRepaymentAmount = (TextView) view.findViewById(R.id.tv_repaymentPopWindom_repaymentAmount);
        tvDebitAmount = (TextView) view.findViewById(R.id.tv_repaymentPopWindom_debitAmount);
        edMonth = (EditText) view.findViewById(R.id.ed_repaymentPopWindom_month);
        edYear = (EditText) view.findViewById(R.id.ed_repaymentPopWindom_year);
        edCVV2 = (EditText) view.findViewById(R.id.ed_repaymentPopWindom_cvv2);
        edVerCode = (EditText) view.findViewById(R.id.ed_repaymentPopWindom_verificationCode);
        tvSendCode = (TextView) view.findViewById(R.id.tv_repaymentPopWindom_sendCode);
        tvMinAmount= (TextView) view.findViewById(R.id.tv_repaymentPopWindom_minAmount);

        tvSendCode.setOnClickListener(this);
        view.findViewById(R.id.btn_repaymentPopWindom_sure).setOnClickListener(this);
        view.findViewById(R.id.img_repaymentPopWindom_close).setOnClickListener(this);

        edMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                temp = arg0;
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable arg0) {
                // When the month text reaches two characters, focus moves to the year field, so
                // typing "05" moves on without a tap; a longer pasted text does not move focus.
                if (temp.length() == 2) {
                    edYear.requestFocus();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, including close.
        MyUtilss.tohideSoftInputFromWindow(activity);
        switch (v.getId()) {
            case R.id.btn_repaymentPopWindom_sure:
                getData();
                break;
            case R.id.img_repaymentPopWindom_close:
                this.dismiss();
                break;
            case R.id.tv_repaymentPopWindom_sendCode:
                // Without a phone number the click does nothing; "Forget" is passed as the second
                // argument of the send request.
                if(!StringUtils.stringIsNull(phoneNum)){
                    verImpl.sendCode(phoneNum, "Forget");
                }
                break;
            default:
                break;
        }
    }

    private void getData() {
        // Year text comes first, then month, so year "27" and month "05" give "2705".
        validityDate = edYear.getText().toString() + edMonth.getText().toString();
        cvv2 = edCVV2.getText().toString();
        verCode = edVerCode.getText().toString();

        // Checks stop at the first failure. The CVN must be exactly 3 characters and the code
        // exactly 6, so e.g. "12345" fails the code check, and only a full pass reaches
        // verifyCode.
        if (StringUtils.stringIsNull(validityDate)) {
            T.showCustomeShort("请输入信用卡有效期(格式:mmyy)");
        } else if (StringUtils.stringIsNull(cvv2)) {
            T.showCustomeShort("请输入CVN");
        } else if (cvv2.length()!=3){
            T.showCustomeShort("输入的CVN位数不正确");
        } else if (StringUtils.stringIsNull(verCode)||verCode.length()!=6) {
            T.showCustomeShort("请输入6位数的验证码");
        }else{
            verImpl.verifyCode(phoneNum,verCode);
        }
    }

    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dialog.dismissLoadingDialog();
        if (UserUtils.isSuccessNet(activity, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                tvSendCode.setText("已发送");
                // 30 * 1000 * 6 evaluates to 180000, which is passed to SmsCodeCount with a step
                // of 1000 together with the send button it updates.
                sms = new SmsCodeCount(tvSendCode, 30 * 1000 * 6, 1000);
                //开启运行
                sms.start();
            } else {
                T.showCustomeFail(info.getData());
            }

        }
    }

    @Override
    public void verifyFail() {
        dialog.dismissLoadingDialog();
        // On failure the button is reset to a visible, enabled resend state so the user can
        // request a code again.
        tvSendCode.setText("重新发送");
        tvSendCode.setEnabled(true);
        tvSendCode.setVisibility(View.VISIBLE);
        T.showCustomeShort(activity.getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        dialog.showLoadingDialog();
    }

    @Override
    public void normalSuccess(NormalInfo info) {
        dialog.dismissLoadingDialog();
        if (UserUtils.isSuccessNet(activity, info)) {
            // Only a success code moves on to the order step, using bo_id, orderId and the card
            // values from the last getData.
            if (UserUtils.isSuccessCode00(activity, info.getCODE(), info.getMESSAGE())) {
                impl.toDealOrder(bo_id,orderId,cvv2,validityDate);
            }
        } else {
            T.showCustomeFail(activity.getString(R.string.operation_timed_out));
        }
    }

    @Override
    public void normalFail() {
        dialog.dismissLoadingDialog();
        T.showCustomeShort(activity.getString(R.string.operation_timed_out));
    }

    @Override
    public void normalLoading() {
        dialog.showLoadingDialog();
    }

    @Override
    public void dealPaySuccess(NormalInfo info) {
        dialog.dismissLoadingDialog();
        if (UserUtils.isSuccessNet(activity,info)){
            if (UserUtils.isSuccessCode00(activity,info.getCODE(),info.getMESSAGE())){
                // Dismissal comes before listener.update. A non-success result leaves the popup
                // open with the entered values.
                dismiss();
                listener.update();
            }
        }

    }

    @Override
    public void dealPayFail() {
        dialog.dismissLoadingDialog();
        T.showCustomeShort(activity.getString(R.string.operation_timed_out));
    }

    @Override
    public void dealPayLoading() {
        dialog.showLoadingDialog();
    }
}
