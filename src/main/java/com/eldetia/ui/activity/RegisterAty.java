/*
 * Registers a new account in two steps: the send-code text requests an SMS code for the typed
 * number, and the register button validates every field and submits them. initView binds the views
 * with ButterKnife and creates the two presenters, which call back through the VerifyCodeView,
 * NormalView and RegistView methods. Each loading callback shows the loading dialog, and each
 * success or failure callback dismisses it. A successful code send starts a countdown on the
 * send-code text; a successful registration opens LoginActivity and calls
 * ActivityCollector.finishAll.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.ClearSeePwdEditText;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.RegisteModel;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.presenter.impl.RegistPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.NormalView;
import com.eldetia.presenter.view.RegistView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

/**
 * 注册界面
 */

public class RegisterAty extends BaseActivity implements VerifyCodeView, NormalView, RegistView {

    @Bind(R.id.title)
    CommonTitleBar title;//标题
    @Bind(R.id.phone_edt)
    EditText phoneEdt;
    @Bind(R.id.code_edt)
    EditText codeEdt;
    @Bind(R.id.tv_sendVerCode_again)
    TextView tvSendVerCodeAgain;//发送验证码
    @Bind(R.id.pwd_edt)
    ClearSeePwdEditText pwdEdt;//登录密码文本
    @Bind(R.id.confirm_pwd_edt)
    ClearSeePwdEditText confirmPwdEdt;//再次确认密码
    @Bind(R.id.invitecode_edt)
    EditText invitecodeEdt;//邀请码
    @Bind(R.id.btn_register)
    Button btnRegister;//注册按钮
    @Bind(R.id.cb_service_agree)
    CheckBox cbServiceAgree;//用户协议勾选框
    @Bind(R.id.tv_service_agree_1)
    TextView tvServiceAgree1;//服务协议说明文本框
    @Bind(R.id.tv_service_agreement)
    TextView tvServiceAgreement;//服务协议
    @Bind(R.id.rl_inputPhoneNum_xieyi)
    RelativeLayout rlInputPhoneNumXieyi;
    private String phoneNum;//注册手机号
    private SmsCodeCount sms;//计时器
    private VerifyCodePresenterImpl impl;//接口实现类
    private CharSequence temp = "";
    private String mVerfiyCode;//验证码
    private String pwd;//登录密码
    private String confirmPwd;//确认密码
    private String agCode;
    private RegistPresenterImpl registImpl;

    @Override
    protected int getContentView() {
        return R.layout.activity_register_layout;
    }

    @Override
    protected void initView() {
        // Binding must come before the title calls below, because title stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        title.setCanClickDestory(this, true);
        title.setActName("注册");

        registImpl = new RegistPresenterImpl(this);
        // Both presenters take this activity as their callback view, so results arrive in the
        // verify* and regist* methods; onClick relies on both having been created here.
        impl = new VerifyCodePresenterImpl(this, this);
    }

    @OnClick({R.id.tv_sendVerCode_again, R.id.btn_register, R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register://申请注册
                getRegisterData();
                break;
            case R.id.tv_sendVerCode_again:
                isSendVerCode();
                break;
            case R.id.tv_service_agreement:
                Intent intent = new Intent();
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断是否可以发送验证码
     * 若可以则发送验证码 发送成功后开始倒计时
     */
    private void isSendVerCode() {
        // Only the phone format is checked before a code is requested, not the agreement box or
        // other fields; "RegCode" is the code type sent with the number.
        phoneNum = phoneEdt.getText().toString();
        if (!ExpresssoinValidateUtil.isTelePhone(phoneNum)) {
            T.ss("请输入合法的手机号");
        } else {
            impl.sendCode(phoneNum, "RegCode");//发送验证码
        }
    }

    @Override
    public void normalSuccess(NormalInfo info) {
        dismissLoadingDialog();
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
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            // When both checks pass, the text changes and an SmsCodeCount over it starts with
            // 180000 and 1000, that is 180 steps of 1000 each. If the network check passes but the
            // code check fails, nothing else changes here.
            if (UserUtils.isSuccessCode00(this, info.getCode(), info.getData())) {
                tvSendVerCodeAgain.setText("已发送");
                sms = new SmsCodeCount(tvSendVerCodeAgain, 180000, 1000);
                sms.start();
            }
        } else {
            T.showCustomeFail("发送失败");
        }
    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        // Resetting the text and re-enabling it lets the user request another code after a failed
        // send.
        tvSendVerCodeAgain.setText("重新发送");
        tvSendVerCodeAgain.setEnabled(true);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }

    /**
     * 获取每一个填写的数据
     * 验证是否合法
     */
    private void getRegisterData() {
        // All five fields are read in one pass, so the checks in goToRegister and the values sent
        // to the presenter come from the same snapshot.
        phoneNum = phoneEdt.getText().toString();
        mVerfiyCode = codeEdt.getText().toString();
        pwd = pwdEdt.getText().toString();
        confirmPwd = confirmPwdEdt.getText().toString();
        agCode = invitecodeEdt.getText().toString();
        goToRegister();
    }

    /**
     * 验证输入是否合法
     */
    private void goToRegister() {
        // Checks run in this order and stop at the first failure. Example: pwd "" with confirm "a"
        // fails the equality check, not the empty one; pwd "abc" typed twice passes equality and
        // emptiness and stops at the six-character check. regist runs only when every check
        // passes, including a non-empty invite code.
        if (!ExpresssoinValidateUtil.isTelePhone(phoneNum)) {
            T.ss("请输入合法的手机号");
        } else if (!cbServiceAgree.isChecked()) {//未选中同意协议
            T.ss("请阅读并勾选服务协议");
        } else if (TextUtils.isEmpty(mVerfiyCode)) {
            T.showCustomeShort("请输入验证码");
        } else if (!StringUtils.isEquals(pwd, confirmPwd)) {
            T.showCustomeShort("两次输入的密码不一样");
        } else if (TextUtils.isEmpty(pwd)) {
            T.showCustomeShort("请输入密码");
        } else if (pwd.length() < 6) {
            T.showCustomeShort("登录密码至少6位数");
        } else if (!ExpresssoinValidateUtil.isLoginPwd(pwd)) {
            T.showCustomeShort("登录密码由6-20位且至少包含一个字母组成");
        } else if (StringUtils.stringIsNull(agCode)) {
            T.showInCenterShort("请输入邀请码");
        } else {
            //验证所有的数据正确
            registImpl.regist(phoneNum, pwd, mVerfiyCode, agCode);
        }
    }

    @Override
    public void registSuccess(RegisteModel info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {//数据请求成功
            // The network check and the result-code check are separate steps; with a failing code,
            // the server's data field is cast to String and shown as the error.
            if (UserUtils.isSuccessCode00(info.getCode())) {//请求有效
                T.showCustomeOk("注册成功");
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                ActivityCollector.finishAll();
            } else {//数据请求成功无效
                T.showCustomeFail((String) info.getData());
            }
        }
    }

    @Override
    public void registFail() {
        dismissLoadingDialog();
        // A failed request shows the operation-timed-out string, the same message used by
        // normalFail and verifyFail.
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void registLoading() {
        showLoadingDialog();
    }
}
