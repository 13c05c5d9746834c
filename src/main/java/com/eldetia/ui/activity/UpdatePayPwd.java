/*
 * A form for resetting the pay password. Once the bank-card field holds exactly six characters,
 * they are sent to Before6BankPresenterImpl.query, and querySuccess fills in the bank name and
 * records the card type. The resend control checks the phone number and asks
 * VerifyCodePresenterImpl to send a code, and a success starts a countdown on that control. Submit
 * runs updatePwd, which checks every field in a fixed order. Only then does it post all fields to
 * NewUrls.ForgetPayPassWord, and a success code closes the activity.
 */
package com.eldetia.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.Before6BankInfo;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.Before6BankPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.Before6BankView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePayPwd extends BaseActivity implements Before6BankView, VerifyCodeView {
    @Bind(R.id.titlebar_aboutWe)
    CommonTitleBar title;
    @Bind(R.id.name_txt)
    EditText nameTxt;
    @Bind(R.id.banknum_txt)
    EditText banknumTxt;
    @Bind(R.id.tv_jiesuan_select_bankName)
    TextView tvBankName;
    @Bind(R.id.cardnum_txt)
    EditText cardnumTxt;
    @Bind(R.id.phone_txt)
    EditText phoneTxt;
    @Bind(R.id.code_edt)
    EditText codeEdt;
    @Bind(R.id.tv_sendVerCode_again)
    TextView tvSendAgain;
    @Bind(R.id.pwd1_txt)
    EditText pwd1Txt;
    @Bind(R.id.pwd2_txt)
    EditText pwd2Txt;

    /**
     * Created with null as its second argument. Its results arrive through verifyLoading,
     * verifySuccess and verifyFail.
     */
    private VerifyCodePresenterImpl Codeimpl;
    private SmsCodeCount sms;
    private Before6BankPresenterImpl bImpl;
    /**
     * Holds the text from the latest onTextChanged so that afterTextChanged can check its length.
     */
    private CharSequence temp;
    private String cardNumBefore6;
    /**
     * Null until a bank lookup succeeds. updatePwd rejects the card only when this equals the
     * credit-card type string, so submission is not blocked if no lookup has succeeded.
     */
    private String cardtype;

    @Override
    protected int getContentView() {
        return R.layout.updatepaypwd_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setActName("忘记支付密码");
        title.setCanClickDestory(this, true);

        Codeimpl = new VerifyCodePresenterImpl(this, null);
        bImpl = new Before6BankPresenterImpl(this);

        banknumTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // look up the bank once the first six digits of the card are entered
                if (temp.length() == 6) {
                    // The query runs each time the length becomes exactly six. Typing a seventh
                    // digit does not query again, but deleting from seven back to six does.
                    cardNumBefore6 = banknumTxt.getText().toString();
                    bImpl.query(cardNumBefore6);
                }
            }
        });
    }

    @OnClick({R.id.submit_btn, R.id.tv_sendVerCode_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendVerCode_again:
                String phoneNum = phoneTxt.getText().toString().trim();

                // The length check comes first, so a 10-digit number gets the first toast before
                // any pattern check runs.
                if (phoneNum.length() < 11) {
                    T.showCustomeShort("输入的手机号不正确");
                    return;
                }

                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)) {
                    T.showCustomeShort("请输入合法的手机号");
                    return;
                }

                // No loading call here; the presenter reports progress through verifyLoading.
                Codeimpl.sendCode(phoneNum, "EditInfo");
                break;

            case R.id.submit_btn:
                updatePwd();
                break;
        }
    }

    /**
     * Stops at the first field that fails, with a toast for that field. The loading dialog and the
     * request happen only when every check passes.
     */
    private void updatePwd() {
        String name = nameTxt.getText().toString().trim();
        if (StringUtils.stringIsNull(name)) {
            T.showCustomeShort("请输入姓名");
            return;
        }

        if (!ExpresssoinValidateUtil.isLegalName(name)) {
            T.showCustomeShort("请输入合法的姓名");
            return;
        }

        String cardnum = cardnumTxt.getText().toString().trim();
        if (StringUtils.stringIsNull(cardnum)) {
            T.showCustomeShort("请输入身份证号");
            return;
        }

        if (!ExpresssoinValidateUtil.isIdCard(cardnum)) {
            T.showCustomeShort("请输入合法的身份证号");
            return;
        }

        String banknum = banknumTxt.getText().toString().trim();
        // The trimmed card number must be 12 to 19 characters long, inclusive. For example, 11 or
        // 20 digits are rejected.
        if (!(banknum.length() >= 12 && banknum.length() <= 19)) {
            T.ss("请输入正确的银行卡号");
            return;
        }

        if ("贷记卡".equals(cardtype)) {
            T.ss("只能绑定储蓄卡，不能绑定信用卡");
            return;
        }

        String phone = phoneTxt.getText().toString().trim();
        if (StringUtils.stringIsNull(phone)) {
            T.showCustomeShort("请输入预留手机号");
            return;
        }

        if (!ExpresssoinValidateUtil.isTelePhone(phone)) {
            T.showCustomeShort("请输入正确的手机号");
            return;
        }

        String verCode = codeEdt.getText().toString();
        // Unlike the other fields, the code is not trimmed, so a space counts toward the six
        // characters.
        if (StringUtils.stringIsNull(verCode) || verCode.length() != 6) {
            T.showCustomeShort("请输入6位数的验证码");
            return;
        }

        String pwd1 = pwd1Txt.getText().toString().trim();
        String pwd2 = pwd2Txt.getText().toString().trim();

        // Equality is checked before emptiness. Two empty password fields pass this check and are
        // caught by the next one.
        if (!StringUtils.isEquals(pwd1, pwd2)) {
            T.showCustomeShort("两次输入的密码不一样");
            return;
        }

        if (StringUtils.stringIsNull(pwd1)) {
            T.showCustomeShort("请输入支付密码");
            return;
        }

        // Only a minimum length of six is enforced; there is no upper limit here.
        if (pwd1.length() < 6) {
            T.showCustomeShort("支付密码不正确");
            return;
        }

        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("PayPass", pwd1);
        map.put("Phone", phone);
        map.put("RealName", name);
        map.put("CardId", cardnum);
        map.put("BankCard", banknum);
        map.put("VerfiyCode", verCode);
        // The user id is read from shared preferences under the key "uid".
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));

        MyXUtil.post(Util.addTokenForUrl(NewUrls.ForgetPayPassWord), map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                dismissLoadingDialog();

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // optInt turns a missing Code into 0, so a reply without it goes through the
                    // same test.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        T.showCustomeOk("修改支付密码成功");
                        finish();

                    } else {
                        // The server's Data text becomes the failure message. optString gives an
                        // empty string if it is absent.
                        T.showCustomeFail(jsonObject.optString("Data"));
                    }

                } catch (JSONException e) {
                    // The dialog was already dismissed above, so a reply that will not parse
                    // leaves the form open with no message.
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

    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();

        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk("发送验证码成功");
                tvSendAgain.setText("已发送");
                // Built with 180000 ms in total and 1000 ms steps, which is a 180-second countdown
                // ticking once per second.
                sms = new SmsCodeCount(tvSendAgain, 180000L, 1000L);
                sms.start();
            } else {
                T.showCustomeFail(info.getData());
            }
        }
    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();

        // Restores the resend control's text, colour and enabled state so a new code can be
        // requested.
        tvSendAgain.setText("重新发送");
        tvSendAgain.setTextColor(getResources().getColor(R.color.black));
        tvSendAgain.setEnabled(true);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }

    @Override
    public void querySuccess(Before6BankInfo info) {
        // If the lookup is rejected, tvBankName and cardtype keep their values from any earlier
        // successful lookup.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                String bankName = info.getData().getBankName();
                cardtype = info.getData().getCardType();
                tvBankName.setText(bankName);
            }
        }
    }

    @Override
    public void queryFail(String message) {
        // The presenter's message is shown as a long toast, and the field contents stay as they
        // are.
        T.showCustomeLong(message);
    }

    @Override
    public void queryLoading() {

    }
}
