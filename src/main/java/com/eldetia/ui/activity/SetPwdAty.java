/*
 * Lets the user enter and confirm a login password in one of three flows chosen by the title
 * extra: registration, recovery (title containing 找回) and change (title containing 修改). getData
 * fixes the mode, and a text watcher on the first field updates the three strength bars as the
 * user types. The next button validates both fields and then dispatches: registration goes to
 * RegistPresenterImpl, recovery to PwdPresenterImpl, and change to a direct MyXUtil post in
 * updatePwd. Each successful path ends on LoginActivity, and onDestroy calls
 * ActivityCollector.finishAll.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.RegisteModel;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.HeaderIconPresenterImpl;
import com.eldetia.presenter.impl.PwdPresenterImpl;
import com.eldetia.presenter.impl.RegistPresenterImpl;
import com.eldetia.presenter.view.HeaderIconView;
import com.eldetia.presenter.view.PwdView;
import com.eldetia.presenter.view.RegistView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置登录密码（注册、找回、修改）
 */
public class SetPwdAty extends BaseActivity implements RegistView, PwdView, HeaderIconView {

    @ViewInject(R.id.titlebar_setPwd)
    private CommonTitleBar title;

    //登录密码
    @ViewInject(R.id.et_setPwd_1)
    private EditTextWithClear edPwd1;
    //确认登录密码
    @ViewInject(R.id.et_setPwd_2)
    private EditTextWithClear edPwd2;

    //邀请码
    @ViewInject(R.id.et_setPwd_agCode)
    private EditTextWithClear edAgCode;

    //弱
    @ViewInject(R.id.img_setPwd_weak)
    private ImageView imgWeak;
    //一般
    @ViewInject(R.id.img_setPwd_general)
    private ImageView imgGeneral;
    //强
    @ViewInject(R.id.img_setPwd_strong)
    private ImageView imgStrong;

    /**
     * Written by the text watcher on every edit, then overwritten with the trimmed field text when
     * next is pressed, so the value that is validated is the trimmed one.
     */
    private String pwd1;
    /**
     * pwd2 is the value sent in every request and saved after success. The confirm check
     * guarantees it equals pwd1 at that point.
     */
    private String pwd2;
    private String titleStr = "";
    private String phoneNum = "";
    private String agCode = "";
    private CharSequence temp = "";
    private RegistPresenterImpl registImpl;
    private PwdPresenterImpl pwdImpl;
    private boolean isPayPwd = false;
    /**
     * Set only when the title contains the registration string. It both reveals the invitation
     * code field and routes the next button to registration.
     */
    private boolean isRegist = false;
    private HeaderIconPresenterImpl headImpl;

    /**
     * Comes from the "verfiyCode" extra. When it is absent, the next button stops at the request
     * to enter a code, so every flow depends on the previous screen passing it.
     */
    private String mVerfiyCode;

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
        return R.layout.aty_set_pwd;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        registImpl = new RegistPresenterImpl(this);
        pwdImpl = new PwdPresenterImpl(this);
        headImpl = new HeaderIconPresenterImpl(this);
        getData();
        // The watcher is attached only to the first password field, so typing in the confirm field
        // never changes the strength bars.
        setButtonBackground();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNum = intent.getStringExtra("phoneNum");
            titleStr = intent.getStringExtra("title");
            isPayPwd = intent.getBooleanExtra("isPayPwd", false);
            mVerfiyCode=intent.getStringExtra("verfiyCode");
            if(StringUtils.stringIsNull(phoneNum)){
                // When no phone number is passed, the stored "username" preference is used
                // instead.
                phoneNum=MApplication.mSharedPref.getSharePrefString("username");
            }
        }
        if (!StringUtils.stringIsNull(titleStr)) {
            // The match is a substring test against the localized registration string. Any title
            // containing it selects registration, and the visible title is replaced by the
            // set-login-password text.
            if (titleStr.contains(getString(R.string.regist))) {
                title.setActName(getString(R.string.set_login_pwd));
                edAgCode.setVisibility(View.VISIBLE);
                isRegist = true;
            } else {
                title.setActName(titleStr);
            }
        }
    }

    private void setButtonBackground() {
        edPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd1 = s.toString();
                // Strength is recomputed after every change, deletions included; the 0 to 3 result
                // of StringUtils.checkPassword decides how many bars turn blue.
                judgePwd(pwd1, 0);
            }
        });
    }

    @Event(R.id.btn_regist_next)
    private void onClick(View view) {

        agCode = edAgCode.getText().toString().trim();
        pwd1 = edPwd1.getText().toString().trim();
        pwd2 = edPwd2.getText().toString().trim();

        // The checks run in this order and stop at the first failure. Because equality is tested
        // before emptiness, two empty fields pass the equality test and then get the
        // enter-password message. "abc12" typed twice fails on the six-character minimum.
        if (TextUtils.isEmpty(mVerfiyCode)) {
            T.showCustomeShort("请输入验证码");
        } else if (!StringUtils.isEquals(pwd1, pwd2)) {
            T.showCustomeShort("两次输入的密码不一样");
        } else if (TextUtils.isEmpty(pwd1)) {
            T.showCustomeShort("请输入密码");
        } else if (pwd1.length() < 6) {
            T.showCustomeShort("登录密码至少6位数");
        } else if(!ExpresssoinValidateUtil.isLoginPwd(pwd1)){
            T.showCustomeShort("登录密码由6-20位且至少包含一个字母组成");
        } else if (!isRegist) {
            if(titleStr.contains("找回")){
                pwdImpl.loginPwd(phoneNum, pwd2, mVerfiyCode);
            }else if(titleStr.contains("修改")){
                updatePwd();
            }
        } else if(StringUtils.stringIsNull(agCode)){
            T.showInCenterShort("请输入邀请码");
        }else{
            registImpl.regist(phoneNum, pwd1, mVerfiyCode,agCode);
        }
    }

    private void updatePwd() {
        JSONObject obj = new JSONObject();
        try {
            // UId comes from the saved "uid" preference. If a JSONException is thrown, the object
            // is left partly filled, but the post still goes out.
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PassWord", pwd2);
            obj.put("VerificationCode", mVerfiyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ModifyUserPwd address goes through Util.addTokenForUrl, and the response is handled
        // inline here rather than through a presenter.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ModifyUserPwd), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        dismissLoadingDialog();
                        try {
                            // optInt returns 0 when "Code" is missing or not a number. Any code
                            // that fails UserUtils.isSuccessCode00 only closes the dialog and
                            // shows no message.
                            if(UserUtils.isSuccessCode00(new JSONObject(result).optInt("Code"))){
                                Intent intent=new Intent();
                                T.showCustomeOk("修改成功");
                                // The new password is stored with the phone number before
                                // LoginActivity opens and this screen finishes.
                                UserUtils.saveUserName(SetPwdAty.this,phoneNum,pwd2);
                                intent.setClass(SetPwdAty.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");
                    }
                });
    }

    /**
     * Only t equal to 0 does anything, and the only caller passes 0. Example: level 2 turns the
     * weak bar light blue and the general bar blue and leaves strong gray; a level outside 0 to 3
     * leaves the bars as they were.
     */
    private void judgePwd(String pwd1, int t) {
        if (t == 0) {
            int pwdLeave = StringUtils.checkPassword(pwd1);
            switch (pwdLeave) {
                case 0:
                    imgWeak.setBackgroundResource(R.drawable.shape_button_gray);
                    imgGeneral.setBackgroundResource(R.drawable.shape_button_gray);
                    imgStrong.setBackgroundResource(R.drawable.shape_button_gray);
                    break;
                case 1:
                    imgWeak.setBackgroundResource(R.drawable.shape_button_bluelight);
                    imgGeneral.setBackgroundResource(R.drawable.shape_button_gray);
                    imgStrong.setBackgroundResource(R.drawable.shape_button_gray);
                    break;
                case 2:
                    imgWeak.setBackgroundResource(R.drawable.shape_button_bluelight);
                    imgGeneral.setBackgroundResource(R.drawable.shape_button_blue);
                    imgStrong.setBackgroundResource(R.drawable.shape_button_gray);
                    break;
                case 3:
                    imgWeak.setBackgroundResource(R.drawable.shape_button_bluelight);
                    imgGeneral.setBackgroundResource(R.drawable.shape_button_blue);
                    imgStrong.setBackgroundResource(R.drawable.shape_button_blue);
                    break;
                default:
                    break;

            }

        }
    }

    @Override
    public void registSuccess(RegisteModel data) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,data)){
            // On success the toast is shown, but only in registration mode does it open
            // LoginActivity and call ActivityCollector.finishAll. A failure code shows the
            // server's getMsg text.
            if(UserUtils.isSuccessCode00(data.getCode())){
                T.showCustomeOk("注册成功");
                if(isRegist){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityCollector.finishAll();
                }
            }else{
                T.showCustomeFail(data.getMsg());
            }
        }
    }

    @Override
    public void registFail() {
        dismissLoadingDialog();
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void registLoading() {
        showLoadingDialog();
    }

    @Override
    public void pwdSuccess(CommonModel info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            // A successful recovery saves the phone number and pwd2, opens LoginActivity and
            // finishes; a failure code shows info.getData() as the message.
            if(UserUtils.isSuccessCode00(info.getCode())){
                Intent intent=new Intent();
                T.showCustomeOk("您的密码已重置成功！");
                UserUtils.saveUserName(this,phoneNum,pwd2);
                intent.setClass(this,LoginActivity.class);
                startActivity(intent);
                finish();
            }else{
                T.showCustomeFail(info.getData());
            }
        }
    }

    @Override
    public void pwdFail() {
        dismissLoadingDialog();
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void pwdLoading() {
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including the finish() after a successful reset or change,
        // so leaving this screen by any route also calls ActivityCollector.finishAll.
        ActivityCollector.finishAll();
    }

    @Override
    public void setHeadIconSuccess(CommonModel info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            // Same ending as updatePwd: a success code saves the credentials and returns to
            // LoginActivity, and other codes show nothing here.
            if(UserUtils.isSuccessCode00(info.getCode())){
               Intent intent=new Intent();
                T.showCustomeOk("修改成功");
                UserUtils.saveUserName(this,phoneNum,pwd2);
                intent.setClass(this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void setHeadIconFail() {
        dismissLoadingDialog();
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void setHeadIconLoading() {
        showLoadingDialog();
    }
}
