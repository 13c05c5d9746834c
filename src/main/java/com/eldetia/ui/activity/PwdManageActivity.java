/*
 * Security-settings screen with rows for the payment password, the login password, the gesture
 * password and password editing, plus a voice switch stored under the "isvoice" preference.
 * initView reads the stored "isrecord" string to choose the gesture row's label, and that label
 * later decides which type value ShouShiAty receives. Each click builds one Intent for the tapped
 * row and starts it without finishing this screen.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PwdManageActivity extends BaseActivity {
    @ViewInject(R.id.titlebar_pwdmanage)
    private CommonTitleBar title;
    @ViewInject(R.id.pwd_setpay)
    private LinearLayout llSetPayPwd;
    @ViewInject(R.id.pwd_revisepay)
    private LinearLayout llRevisePayPwd;
    @ViewInject(R.id.pwd_findpay)
    private LinearLayout llFindPayPwd;
    @ViewInject(R.id.pwd_edit)
    LinearLayout lleditPwd;
    @ViewInject(R.id.sspwd_txt)
    TextView sspwdTxt;

    @ViewInject(R.id.is_open_voice)
    Switch isVoice;

    private boolean isSetPwd;
    String txt;

    @Override
    protected int getContentView() {
        return R.layout.pwd_manage;
    }

    @Override
    protected void initView() {
        // The voice switch defaults to on when "isvoice" has never been stored.
        boolean isVoiceBoolean=MApplication.mSharedPref.getSharePrefBoolean("isvoice",true);
        isVoice.setChecked(isVoiceBoolean);
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back; from then on every toggle is saved immediately.
        isVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MApplication.mSharedPref.putSharePrefBoolean("isvoice",isChecked);
            }
        });

        String pwd = MApplication.mSharedPref.getSharePrefString("isrecord");

        // "".equals is false for null, so only an empty stored value picks the first label; any
        // other value, null included, picks the second.
        if("".equals(pwd)){
            txt = "设置手势密码";
        }else {
            txt = "修改手势密码";
        }

        sspwdTxt.setText(txt);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected title bar is configured only after super.onCreate has returned.
        title.setActName("安全设置");
        title.setCanClickDestory(this,true);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * The login-password row is wired here by id without being an injected field.
     */
    @Event({R.id.pwd_setpay,R.id.pwd_revisepay,R.id.pwd_findpay,R.id.pwd_reviselogin,R.id.pwd_edit})
    private void onClick(View v){
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.pwd_setpay:
                intent.setClass(this, RegistNewInputNumberAty.class);
                intent.putExtra("title",getString(R.string.set_pay_pwd));
                // The same activity handles both the payment and the login cases; isPayPwd, true
                // here and false below, and the title tell them apart.
                intent.putExtra("isPayPwd",true);
                break;
            case R.id.pwd_revisepay:
                intent.setClass(this, UpdatePayPwd.class);

                break;
            case R.id.pwd_reviselogin:
                intent.setClass(this, RegistNewInputNumberAty.class);
                intent.putExtra("title",getString(R.string.reset_login_pwd));
                intent.putExtra("isPayPwd",false);
                break;
            case R.id.pwd_findpay:
                intent.setClass(this, ShouShiAty.class);
                // This depends on txt having been set in initView: the second label (a stored
                // gesture record exists) sends type 2, the first sends type 1.
                if(txt.contains("修改")){
                    intent.putExtra("type",2);
                }else{
                    intent.putExtra("type",1);
                }
                break;
            case R.id.pwd_edit:
                intent.setClass(this, EditPasswordAty.class);
                break;
        }
        // This screen stays underneath the started activity, because finish is not called.
        startActivity(intent);
    }

}
