/*
 * Registers a new member under the signed-in agent after the phone number is confirmed with an SMS
 * code. Get-code validates the number and asks VerifyCodePresenterImpl to send a "RegCode" code,
 * starting a 180-second countdown on success. Confirm checks the number and a six-character code
 * and asks the same presenter to verify it. normalSuccess then calls RegistPresenterImpl.regist
 * with the stored number and the agent code read at start, and registSuccess closes the screen or
 * reports failure. Each request shows the loading dialog, and each answer dismisses it.
 */
package com.eldetia.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.RegisteModel;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.RegistPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.RegistView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class RegistLowerLevelAty extends BaseActivity implements RegistView,VerifyCodeView,NormalView{
    @ViewInject(R.id.titlebar_registLowerLevel)
    private CommonTitleBar title;
    @ViewInject(R.id.et_registLowerLevel_phoneNum)
    private EditTextWithClear edPhoneNum;
    @ViewInject(R.id.tv_registLowerLevel_getVerifyCode)
    private TextView tvVerifyCode;
    @ViewInject(R.id.ed_registLowerLevel_verifyCode)
    private EditTextWithClear edVerCode;

    private VerifyCodePresenterImpl verCodeImpl;
    private RegistPresenterImpl impl;
    private String verCode;
    /**
     * Updated by both buttons. normalSuccess registers whichever number was read last, which is
     * the one confirmed.
     */
    private String phoneNum;
    /**
     * Taken once from shared preferences under "username" in initView and sent as the agent code
     * in every regist call from this screen.
     */
    private String agCode;
    private SmsCodeCount sms;

    @Override
    protected int getContentView() {
        return R.layout.aty_regist_lower_level_layout;
    }

    @Override
    protected void initView() {
        title.setActName("新增会员");
        title.setCanClickDestory(this,true);
        impl = new RegistPresenterImpl(this);
        verCodeImpl = new VerifyCodePresenterImpl(this,this);
        agCode = MApplication.mSharedPref.getSharePrefString("username");
    }

    @Event({R.id.tv_registLowerLevel_getVerifyCode,R.id.btn_registLowerLevel_sure})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.tv_registLowerLevel_getVerifyCode:
                MyUtilss.tohideSoftInputFromWindow(this);
                // The number is read again on confirm, so a change made after sending the code is
                // validated again.
                phoneNum = edPhoneNum.getText().toString();
                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)){
                    T.showCustomeShort("请输入正确的手机号");
                }else {
                    verCodeImpl.sendCode(phoneNum,"RegCode");
                }
                break;
            case R.id.btn_registLowerLevel_sure:
                phoneNum = edPhoneNum.getText().toString();
                verCode = edVerCode.getText().toString();
                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)){
                    T.showCustomeShort("请输入正确的手机号");
                }else if (StringUtils.stringIsNull(verCode) || verCode.length() != 6){
                    T.showCustomeShort("请输入6位数的验证码");
                } else {
                    // Registration does not start here; it waits for normalSuccess.
                    verCodeImpl.verifyCode(phoneNum,verCode);
                }
                break;
        }
    }

    @Override
    public void registSuccess(RegisteModel info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this,info)){
            // Closes the screen on code 00. Any other code, or a failed network check, shows the
            // failure message.
            if (UserUtils.isSuccessCode00(info.getCode())){
                UserUtils.showMsgFinish(this,"注册成功");
            }else {
                UserUtils.showMsg(this,"注册失败");
            }
        }else {
            UserUtils.showMsg(this,"注册失败");
        }
    }

    @Override
    public void registFail() {
        dismissLoadingDialog();
        UserUtils.showMsg(this,"注册失败");
    }

    @Override
    public void registLoading() {
        showLoadingDialog();
    }

    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            // The timer starts only when the network and code checks both pass; otherwise the
            // button label stays as it was.
            if (UserUtils.isSuccessCode00(this,info.getCode(),info.getData())){
                tvVerifyCode.setText("已发送");
                // 180000 ms counted in 1000 ms steps; each tick rewrites the label.
                sms = new SmsCodeCount(180000,
                        1000);
                sms.start();
            }
        }
    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        // Enabling the button here lets the user resend right after a timeout.
        tvVerifyCode.setText("重新发送");
        tvVerifyCode.setEnabled(true);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }

    @Override
    public void normalSuccess(NormalInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this,info)){
            // The answer code is read only after the network check passes, and this call is also
            // given the answer's message.
            if (UserUtils.isSuccessCode00(this,info.getCODE(),info.getMESSAGE())){
                // The two empty strings go as they stand; the stored number and agCode fill the
                // other arguments.
                impl.regist(phoneNum,"","",agCode);
            }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class SmsCodeCount extends CountDownTimer {

        public SmsCodeCount(long millisInFuture,
                            long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction of a second: with 59500 ms left, the label shows
            // "重新发送(59s)".
            tvVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tvVerifyCode.setTextColor(getResources().getColor(R.color.gray));
            // Disabled again on each tick, so no second send can start during the countdown.
            tvVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enabled with the normal colour once the 180 seconds run out.
            tvVerifyCode.setText(getString(R.string.get_again));
            tvVerifyCode.setTextColor(getResources().getColor(R.color.black));
            tvVerifyCode.setEnabled(true);
        }
    }
}
