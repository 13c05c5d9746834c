/*
 * Registers a new agent account after the phone number is confirmed by an SMS code. The get-code
 * button validates the number and asks VerifyCodePresenterImpl to send a code of type "RegCode"; a
 * successful send starts a 180-second countdown that keeps the button disabled. The confirm button
 * validates the number and the code and asks the same presenter to check the code. normalSuccess,
 * after the network and code checks pass, calls RegistPresenterImpl.regist with the stored phone
 * number and the agent code read at start, and registSuccess closes the screen or shows a failure.
 * Each request shows the loading dialog through the loading callbacks, and each answer dismisses
 * it.
 */
package com.eldetia.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.eldetia.utils.PickerUtil;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class RegistLevelDlAty extends BaseActivity implements RegistView,VerifyCodeView,NormalView{
    @ViewInject(R.id.titlebar_registDl)
    private CommonTitleBar title;
    @ViewInject(R.id.et_registDl_phoneNum)
    private EditTextWithClear edPhoneNum;
    @ViewInject(R.id.tv_registDl_getVerifyCode)
    private TextView tvVerifyCode;
    @ViewInject(R.id.ed_registDl_verifyCode)
    private EditText edVerCode;
    @ViewInject(R.id.tv_registDl_price)
    private TextView tvPrice;
    @ViewInject(R.id.tv_registDl_level)
    private TextView tvLevel;
    @ViewInject(R.id.ed_registDl_name)
    private EditText edName;
    @ViewInject(R.id.ll_registDl)
    private LinearLayout ll;
    @ViewInject(R.id.ed_registDl_rate)
    private EditText edRate;

    private VerifyCodePresenterImpl verCodeImpl;
    private RegistPresenterImpl impl;
    private String verCode;
    /**
     * Holds the number last read by either button. regist later uses this stored value, so edits
     * made to the field after confirming do not change the registered number.
     */
    private String phoneNum;
    /**
     * Read once in initView from shared preferences under "username" and sent as the last argument
     * of regist.
     */
    private String agCode;
    /**
     * Replaced on every successful send; its ticks drive the get-code button's label and enabled
     * state.
     */
    private SmsCodeCount sms;

    /**
     * Null until a level is picked. The first picker entry gives "", and any other entry gives its
     * index as text.
     */
    private String level;

    private String[] starLevelArry;
    private ArrayList<String> starLevelList;

    @Override
    protected int getContentView() {
        return R.layout.aty_regist_dl_level_layout;
    }

    @Override
    protected void initView() {
        title.setActName("新增代理");
        title.setCanClickDestory(this,true);
        impl = new RegistPresenterImpl(this);
        verCodeImpl = new VerifyCodePresenterImpl(this,this);
        agCode = MApplication.mSharedPref.getSharePrefString("username");

        // Copied into a list in resource order, so picker indexes match positions in the array.
        starLevelArry = getResources().getStringArray(R.array.star_level_array);
        starLevelList = new ArrayList<>();
        for(int i=0;i<starLevelArry.length;i++){
            starLevelList.add(starLevelArry[i]);
        }
    }

    @Event({R.id.tv_registDl_getVerifyCode,R.id.btn_registDl_sure,
            R.id.tv_registDl_level})
    private void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_registDl_level:
                MyUtilss.tohideSoftInputFromWindow(this);
                PickerUtil.showOptionStringPicker(this, "", starLevelList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvLevel.setText(starLevelList.get(options1));
                        // Example: picking the third entry gives options1 = 2, so level becomes
                        // "2"; picking the first entry gives "".
                        if (options1 == 0){
                            level = "";
                        }else {
                            level = options1+"";
                        }
                    }
                });
                break;
            case R.id.tv_registDl_getVerifyCode:
                MyUtilss.tohideSoftInputFromWindow(this);
                // The number is read here as well as on confirm, so a number changed between the
                // two is validated again before the code is checked.
                phoneNum = edPhoneNum.getText().toString();
                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)){
                    T.showCustomeShort("请输入正确的手机号");
                }else {
                    // The send is attempted only when the number passes validation; otherwise only
                    // a short message appears.
                    verCodeImpl.sendCode(phoneNum,"RegCode");
                }
                break;
            case R.id.btn_registDl_sure:
                phoneNum = edPhoneNum.getText().toString();
                verCode = edVerCode.getText().toString();
                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)){
                    T.showCustomeShort("请输入正确的手机号");
                }else if (StringUtils.stringIsNull(verCode) || verCode.length() != 6){
                    T.showCustomeShort("请输入6位数的验证码");
                } else {
                    // The code is checked before registering; registration itself starts from
                    // normalSuccess.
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
            // The countdown starts only when both the network check and the code check pass. On
            // any other answer the button keeps its current label and state.
            if (UserUtils.isSuccessCode00(this,info.getCode(),info.getData())){
                tvVerifyCode.setText("已发送");
                // 180000 ms in 1000 ms steps gives about 180 ticks, each of which updates the
                // label.
                sms = new SmsCodeCount(180000,
                        1000);
                sms.start();
            }
        }
    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        // Re-enables the button so a timed-out send can be tried again at once.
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
        // The && short-circuits, so getCODE is read only after the network check passes.
        // Registration is sent only when both checks pass.
        if (UserUtils.isSuccessNet(this,info) && UserUtils.isSuccessCode00(info.getCODE())){
            // The two empty strings are passed as they stand. The number sent is the one stored
            // when confirm was pressed.
            impl.regist(phoneNum,"","",agCode);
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

    class SmsCodeCount extends CountDownTimer {

        public SmsCodeCount(long millisInFuture,
                            long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction of a second: with 179999 ms left, the label
            // shows "重新发送(179s)".
            tvVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tvVerifyCode.setTextColor(getResources().getColor(R.color.gray));
            // Set on every tick, so the button goes back to disabled even if verifyFail enabled it
            // meanwhile.
            tvVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the normal colour and enables the button so a new code can be requested.
            tvVerifyCode.setText(getString(R.string.get_again));
            tvVerifyCode.setTextColor(getResources().getColor(R.color.black));
            tvVerifyCode.setEnabled(true);
        }
    }

}
