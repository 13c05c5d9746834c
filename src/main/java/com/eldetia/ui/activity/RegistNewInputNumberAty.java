/*
 * Collects or confirms a phone number before moving to the verification-code screen. The mode
 * comes from the "title" and "isPayPwd" extras of the launching Intent. initView runs setTitle,
 * which reads those extras and shows the agreement row only for the new-user title; for titles
 * other than new-user and find-login-password it pre-fills a locked number field from shared
 * preferences. isSendVerCode, reached from the next button, validates the number and the agreement
 * box, asks for confirmation in a dialog, and forwards title, isPayPwd and phoneNum to
 * SendVerificationCodeAty. The activity registers with ActivityCollector in onCreate and calls its
 * finishAll in onDestroy.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.utils.T;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 输入手机号码支付密码 修改 登录密码 通用界面
 */
public class RegistNewInputNumberAty extends BaseActivity {

    @ViewInject(R.id.titlebar_registNewNum)
    private CommonTitleBar title;//标题
    @ViewInject(R.id.rl_inputPhoneNum_xieyi)
    private RelativeLayout rlXieyi;
    @ViewInject(R.id.btn_regist_new_num_next)
    private Button btnNext;
    @ViewInject(R.id.et_regist_new_number)
    private EditText edNumber;
    @ViewInject(R.id.cb_service_agree)
    private CheckBox cb;

    private String phoneNum;// 电话号码
    private String titleStr = "";//  activity 标题
    private CharSequence temp = "";
    /**
     * Read from the launching Intent and passed unchanged to SendVerificationCodeAty; this class
     * never branches on it.
     */
    private boolean isPayPwd = false;// 设置／修改 支付密码 控制标志
    private String mobile;
    /**
     * True once setTitle has found a stored username; isSendVerCode then skips reading the number
     * field and keeps phoneNum as loaded.
     */
    private boolean isHave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the ActivityCollector.finishAll call in onDestroy.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_regist_new_input_num;
    }

    @Override
    protected void initView() {

        title.setCanClickDestory(this, true);
        setTitle();
    }

    /**
     * 设置Title
     */
    private void setTitle() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra is absent, so titleStr may be null from
            // here on despite its empty default.
            titleStr = intent.getStringExtra("title");
            isPayPwd = intent.getBooleanExtra("isPayPwd", false);
        }
        if (!StringUtils.stringIsNull(titleStr)) {
            title.setActName(titleStr);
            if (StringUtils.isEquals(titleStr, getString(R.string.regist_new_user))) {
                rlXieyi.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEquals(titleStr, getString(R.string.regist_new_user))
                    && !StringUtils.isEquals(titleStr, getString(R.string.find_login_pwd))) {
                // For any title other than new-user registration and find-login-password, the
                // number comes from the stored "username" entry; in those two flows phoneNum stays
                // unset and the user types it.
                phoneNum = MApplication.mSharedPref.getSharePrefString("username");

            }
        }

        // Example: the registration title leaves phoneNum null, so it becomes "" and the field
        // stays editable; a pay-password title with a stored username sets isHave, locks the field
        // and displays the stored "MOBILE" value instead.
        if (StringUtils.stringIsNull(phoneNum)) {
            phoneNum = "";
            isHave = false;
        } else {
            isHave = true;
            mobile = MApplication.mSharedPref.getSharePrefString("MOBILE");
            edNumber.setEnabled(false);
            edNumber.setText(mobile);
        }
    }


    /**
     * 监听
     */
    @Event({R.id.tv_service_agreement, R.id.btn_regist_new_num_next})
    private void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_regist_new_num_next:
                isSendVerCode();
                break;
            case R.id.tv_service_agreement:
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否可以发送验证码
     * 若可以则确认后跳入到验证码输入页面
     */
    private void isSendVerCode() {

        if (!isHave) {
            // Without a stored number, phoneNum and mobile both come from the field, so the dialog
            // shows the validated value; with isHave, phoneNum keeps the stored username while the
            // dialog shows mobile.
            phoneNum = edNumber.getText().toString();
            mobile = phoneNum;
        }

        // Checks run in order: phone format, then emptiness, then the agreement box. Only the
        // first failing one reports, and the dialog opens only when all of them pass.
        if (!ExpresssoinValidateUtil.isTelePhone(phoneNum)) {
            T.ss("请输入合法的手机号");
        } else if (StringUtils.stringIsNull(phoneNum)) {
            T.ss("请输入账号");
        } else if (!cb.isChecked()) {
            T.ss("请阅读并勾选服务协议");
        } else {

            new AlertDialog(this).builder().setTitle("确认手机号码")
                    .setMsg("我们将发送验证码短信到此号码:\n" + mobile)
                    .setPositiveButton("好", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Title and isPayPwd are forwarded so the next screen runs the same
                            // flow; it receives phoneNum, not the displayed mobile.
                            Intent intent = new Intent(RegistNewInputNumberAty.this, SendVerificationCodeAty.class);
                            intent.putExtra("title", titleStr);
                            intent.putExtra("isPayPwd", isPayPwd);
                            intent.putExtra("phoneNum", phoneNum);
                            startActivity(intent);

                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                // The cancel listener does nothing in this class.
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate; leaving this screen calls finishAll on the
        // collector.
        ActivityCollector.finishAll();
    }
}
