/*
 * Collects the phone number and password, rejects either one if empty, and hands them to the
 * presenter. The presenter replies through loginLoading, loginSuccess or loginFail. The phone
 * field is prefilled from the "username" key of the "userName" preferences file. A login that
 * passes both the network check and the "00" code check saves the credentials, writes the
 * login-style and first-login flags, opens the main screen and closes this one. The register and
 * forgot-password links only open other screens.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.LoginPresenterImpl;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @ViewInject(R.id.titlebar_login)
    private CommonTitleBar title;
    @ViewInject(R.id.et_login_phone)
    private EditText edPhone;
    @ViewInject(R.id.et_login_pwd)
    private EditText edPwd;

    private LoginPresenterImpl impl;
    /**
     * Set on each login press so loginSuccess saves exactly the values that were sent, not
     * whatever the fields hold by then.
     */
    private String phoneNum, pwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        title.setActName("登录");
        title.setCanClickDestory(this, true);
        impl = new LoginPresenterImpl(this);
        // 上次登录的账号
        SharedPreferences sp = getSharedPreferences("userName", MODE_PRIVATE);
        edPhone.setText(sp.getString("username", ""));
    }

    @Event({R.id.btn_login, R.id.tv_login_register, R.id.tv_login_forget})
    private void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_login:
                // The phone number is trimmed but the password is taken exactly as typed, so
                // spaces in a password are kept.
                phoneNum = edPhone.getText().toString().trim();
                pwd = edPwd.getText().toString();
                // Only one hint shows per press: the phone check runs first, so with both fields
                // empty only the phone hint appears.
                if (StringUtils.stringIsNull(phoneNum)) {
                    T.showCustomeShort("请输入手机号");
                } else if (StringUtils.stringIsNull(pwd)) {
                    T.showCustomeShort("请输入密码");
                } else {
                    impl.login(phoneNum, pwd);
                }
                break;
            case R.id.tv_login_register:
                intent.setClass(this, RegisterAty.class);
                startActivity(intent);
                break;
            case R.id.tv_login_forget:
                // Forgot-password reuses RegistNewInputNumberAty and passes it a title and an
                // isPayPwd flag of false as extras.
                intent.setClass(this, RegistNewInputNumberAty.class);
                intent.putExtra("title", getString(R.string.find_login_pwd));
                intent.putExtra("isPayPwd", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loginLoading() {
        showLoadingDialog();
    }

    @Override
    public void loginSuccess(LoginInfo info) {
        dismissLoadingDialog();
        // If either check fails, this method only closes the dialog; anything else on failure is
        // up to the UserUtils checks.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                // Saves the values captured in onClick rather than re-reading the input fields.
                UserUtils.saveUserName(this, phoneNum, pwd);
                MApplication.mSharedPref.putSharePrefString("loginstyle", "zh");
                MApplication.mSharedPref.putSharePrefBoolean("isfirstlogin", true);
                T.showCustomeOk("登录成功");
                startActivity(new Intent(this, MainDlAty.class));
                // Finishing removes the login screen so Back from the main screen does not return
                // here.
                finish();
            }
        }
    }

    @Override
    public void loginFail(String msg) {
        dismissLoadingDialog();
        T.showCustomeShort(msg);
    }
}
