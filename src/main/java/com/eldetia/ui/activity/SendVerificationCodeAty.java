/*
 * Confirms a phone number by SMS code before a password is set. initView reads the phone number,
 * title and isPayPwd flag from the intent and at once asks VerifyCodePresenterImpl to send a code
 * of type "Forget". The presenter is built with this activity twice and reports back through both
 * VerifyCodeView and NormalView. The next button checks the code length and then either asks the
 * presenter to verify the code (pay-password case) or opens SetPwdAty directly with the code. The
 * activity registers with ActivityCollector, the same collector that SetPwdAty calls finishAll on.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 发送验证码的界面
 */
public class SendVerificationCodeAty extends BaseActivity implements VerifyCodeView, NormalView {

    @ViewInject(R.id.titlebar_sendVerCode)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_sendVerCode_massage)
    private TextView tvShowMessage;
    //验证码倒计时
    @ViewInject(R.id.tv_sendVerCode_again)
    private TextView tvSendAgain;
    //验证码输入框
    @ViewInject(R.id.et_sendVerCode_code)
    private EditTextWithClear edVerCode;

    /**
     * Taken from the "phoneNum" extra and used unchanged for every send and verify request.
     */
    private String phoneNum;

    private String titleStr = "";
    private VerifyCodePresenterImpl impl;
    private String verCode = "";
    private SmsCodeCount sms;

    /**
     * Decides the route after the code is entered. True means the code is checked through the
     * presenter first. False means SetPwdAty opens at once with the code as an extra.
     */
    private boolean isPayPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_send_verification_code;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        title.setCanClickDestory(this, true);
        title.setActName("获取验证码");
        getData();
        impl = new VerifyCodePresenterImpl(this, this);
        // Because the request is made here, a code is sent every time the screen is built, before
        // any button is pressed.
        impl.sendCode(phoneNum, "Forget");
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNum = intent.getStringExtra("phoneNum");
            titleStr = intent.getStringExtra("title");
            isPayPwd = intent.getBooleanExtra("isPayPwd", false);
        }
    }

    @Event({R.id.btn_sendVerCode_next, R.id.tv_sendVerCode_again})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendVerCode_next:
                verCode = edVerCode.getText().toString();
                // Only emptiness and length are tested. For example, "12345" is rejected with the
                // six-digit message, while "123456" passes on.
                if (StringUtils.stringIsNull(verCode) || verCode.length() != 6) {
                    T.showCustomeShort("请输入6位数的验证码");
                    return;
                }
                if (isPayPwd) {
                    impl.verifyCode(phoneNum, verCode);
                } else {
                    // With isPayPwd false, this always takes the SetPwdAty branch of
                    // startActivity, which also forwards the trimmed code as "verfiyCode".
                    startActivity();
                }
                break;
            case R.id.tv_sendVerCode_again:
                // Resending uses the same phone number and "Forget" type as the first request. A
                // new SmsCodeCount is created when the next success arrives.
                impl.sendCode(phoneNum, "Forget");
                break;
            default:
                break;
        }
    }

    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();
        // A failed network check shows 发送失败. A non-success code is left to
        // UserUtils.isSuccessCode00, which receives info.getData() as its message argument.
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(this,info.getCode(),info.getData())){
                tvSendAgain.setText("已发送");
                tvShowMessage.setVisibility(View.VISIBLE);
                // 180000 ms in total with 1000 ms ticks gives a 180-second countdown, updated once
                // per second on tvSendAgain.
                sms = new SmsCodeCount(tvSendAgain, 180000, 1000);
                sms.start();
            }
        }else{
            T.showCustomeFail("发送失败");
        }


    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        // Failure resets the resend text, re-enables it and hides the sent message, undoing what
        // verifySuccess set, so the user can request again at once.
        tvSendAgain.setText("重新发送");
        tvSendAgain.setEnabled(true);
        tvShowMessage.setVisibility(View.GONE);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }

    /**
     * Builds the next screen's intent. SetPwdAty receives title, flag, phone number and code,
     * while PayPwdActivity receives only title and flag.
     */
    private void startActivity() {
        Intent intent = new Intent();
        if (!isPayPwd) {
            intent.setClass(this, SetPwdAty.class);
            intent.putExtra("title", titleStr);
            intent.putExtra("isPayPwd", isPayPwd);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("verfiyCode",edVerCode.getText().toString().trim());
            startActivity(intent);
        } else {
            intent.setClass(this, PayPwdActivity.class);
            intent.putExtra("title", titleStr);
            intent.putExtra("isPayPwd", isPayPwd);
            startActivity(intent);
        }
    }

    @Override
    public void normalSuccess(NormalInfo info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            // After both checks pass, opens the screen chosen by isPayPwd with title and flag,
            // plus the phone number for SetPwdAty.
            if(UserUtils.isSuccessCode00(this,info.getCODE(),info.getMESSAGE())){
                Intent intent = new Intent();
                if (!isPayPwd) {
                    intent.setClass(this, SetPwdAty.class);
                    intent.putExtra("title", titleStr);
                    intent.putExtra("isPayPwd", isPayPwd);
                    intent.putExtra("phoneNum", phoneNum);
                    startActivity(intent);
                } else {
                    intent.setClass(this, PayPwdActivity.class);
                    intent.putExtra("title", titleStr);
                    intent.putExtra("isPayPwd", isPayPwd);
                    startActivity(intent);
                }
            }
        }else{
            // Only a failed network check produces this message; a non-success code is handled
            // inside UserUtils.isSuccessCode00.
            T.showCustomeFail("验证失败");
        }
    }

    @Override
    public void normalFail() {
        dismissLoadingDialog();
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void normalLoading() {
        showLoadingDialog();
    }
}
