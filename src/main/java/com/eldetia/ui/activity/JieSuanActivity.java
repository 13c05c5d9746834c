/*
 * Collects a new settlement bank card and submits it together with the card already on file.
 * Typing the card number triggers a bank lookup that fills in the bank name and card type. A
 * separate button sends an SMS code to the entered phone. The next button checks every field in
 * order before calling JieSuanPresenterImpl.addJiesuan. The presenters report back through the
 * view callbacks implemented below, which manage the loading dialog and the resend label and close
 * the screen on success.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.Before6BankInfo;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.AddBasicInfoPresenterImpl;
import com.eldetia.presenter.impl.Before6BankPresenterImpl;
import com.eldetia.presenter.impl.JieSuanPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.AddBasicInfoView;
import com.eldetia.presenter.view.Before6BankView;
import com.eldetia.presenter.view.JieSuanView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class JieSuanActivity extends BaseActivity implements AddBasicInfoView, Before6BankView, JieSuanView, VerifyCodeView {

    @ViewInject(R.id.titlebar_jiesuan)
    private CommonTitleBar title;

    @ViewInject(R.id.tv_jiesuan_select_bankName)
    private TextView tvBankName;          //选择开户银行name

    @ViewInject(R.id.ed_jiesuan_bankCardNo)
    private EditTextWithClear edBankNum1;//银行卡号

    @ViewInject(R.id.phone_txt)
    private EditText phoneTxt;

    @ViewInject(R.id.code_edt)
    private EditText codeEdt;
    @ViewInject(R.id.pwd1_txt)
    private EditText pwd1Txt;

    @ViewInject(R.id.tv_sendVerCode_again)
    private TextView tvSendAgain;
    /**
     * Card type from the last lookup; "Credit" blocks submission.
     */
    private String cardtype;
    private SmsCodeCount sms;
    private String name;
    /**
     * Set in onTextChanged and read in afterTextChanged to decide whether to look up the bank.
     */
    private CharSequence temp;//当前输入的文本
    private String cardNumBefore6;
    /**
     * Full bank name, taken from the prefix lookup or the bank picker result; getData refuses to
     * continue while it is empty.
     */
    private String bankName;
    private Before6BankPresenterImpl bImpl;
    private boolean isGetBankName = false;
    private AddBasicInfoPresenterImpl addBasicImpl;
    /**
     * Cards passed in under "bean"; getData takes the original card number and phone from its
     * first entry, so the list must hold at least one.
     */
    private List<BankCardInfo1.DataBean.$valuesBean> bean;
    private VerifyCodePresenterImpl Codeimpl;
    private JieSuanPresenterImpl impl;
    /**
     * Request code matched in onActivityResult for the bank picker result.
     */
    private static final int REQUEST_BANKNAME = 0x02;

    @Override
    protected int getContentView() {
        return R.layout.aty_jiesuan_layout;
    }

    @Override
    protected void initView() {
        title.setActName("结算信息");
        title.setCanClickDestory(JieSuanActivity.this, true);

        bImpl = new Before6BankPresenterImpl(this);
        addBasicImpl = new AddBasicInfoPresenterImpl(this);
        Codeimpl = new VerifyCodePresenterImpl(this, null);
        impl = new JieSuanPresenterImpl(this);

        Intent intent = getIntent();
        // Real name saved earlier in shared preferences, sent along with the new card.
        name = MApplication.mSharedPref.getSharePrefString("realname");

        if (intent != null) {
            bean = (List<BankCardInfo1.DataBean.$valuesBean>) intent.getSerializableExtra("bean");
        }


        //输入实时监听
        edBankNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入5到8位时按卡号前几位查询开户银行
                if (temp.length() > 4 && temp.length() < 9) {
                    // Lookups fire at lengths 5, 6, 7 and 8, so typing a full number sends four of
                    // them, and the last answer to arrive sets the bank. Text pasted straight past
                    // 8 characters sends none.
                    cardNumBefore6 = edBankNum1.getText().toString();
                    bImpl.query(cardNumBefore6);
                }
            }
        });
    }

    @Event(value = {R.id.btn_jiesuan_next, R.id.tv_sendVerCode_again, 2131297202
    })
    private void onClick(View view) {
        new Intent();
        switch (view.getId()) {
            case R.id.btn_jiesuan_next:        //下一步
                getData();
                break;
            case R.id.tv_sendVerCode_again:          //重新发送验证码
                // The length check runs first, so anything under 11 characters never reaches the
                // format check.
                String phoneNum = phoneTxt.getText().toString().trim();
                if (phoneNum.length() < 11) {
                    T.ss("输入的手机号不正确");
                    return;
                }
                if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)) {
                    T.ss("请输入合法的手机号");
                    return;
                }
                //发送验证码
                Codeimpl.sendCode(phoneNum, "EditInfo");
                break;
        }
    }

    private void getData() {

        // The checks run in order, and the first failure shows a toast and returns, so only one
        // message appears per tap.
        String BankCard = edBankNum1.getText().toString();
        // Lengths 12 to 19 inclusive pass; for example, a 16-digit number is accepted and an
        // 11-digit one is rejected.
        if (BankCard.length() < 12 || BankCard.length() > 19) {
            T.ss("请输入正确的银行卡号");
            return;
        }
        if (StringUtils.stringIsNull(bankName)) {
            T.ss("请选择开户银行");
            return;
        }


        // cardtype is null until a lookup succeeds, so in that case the card passes this check.
        if ("Credit".equals(cardtype)) {
            T.ss("只能绑定储蓄卡，不能绑定信用卡");
            return;
        }


        String Phone = phoneTxt.getText().toString().trim();
        if (StringUtils.stringIsNull(Phone)) {
            T.showCustomeShort("请输入预留手机号");
            return;
        }
        // Uses isTelePhone, while the send-code path uses isMobilePhone.
        if (!ExpresssoinValidateUtil.isTelePhone(Phone)) {
            T.showCustomeShort("请输入正确的手机号");
            return;
        }
        String VerifyCode = codeEdt.getText().toString();
        // Only exactly six characters are accepted.
        if (StringUtils.stringIsNull(VerifyCode) || VerifyCode.length() != 6) {
            T.showCustomeShort("请输入6位数的验证码");
            return;
        }
        String PayPass = pwd1Txt.getText().toString().trim();
        if (StringUtils.stringIsNull(PayPass)) {
            T.showCustomeShort("请输入支付密码");
            return;
        }
        // Six or more characters pass.
        if (PayPass.length() < 6) {
            T.showCustomeShort("支付密码不正确");
            return;
        }

        String OriginalBankCard = bean.get(0).getBankCard();
        String OriginalPhone = bean.get(0).getPhone();
        // The ID card number from shared preferences is sent alongside the real name.
        String CardId = MApplication.mSharedPref.getSharePrefString("id_card_num");


        impl.addJiesuan(OriginalBankCard, OriginalPhone, name, CardId, VerifyCode, Phone, BankCard, PayPass);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BANKNAME:
                if (resultCode == RESULT_OK) {
                    bankName = data.getStringExtra("bankName");
                    // The label is shortened for display only; bankName keeps the full text that
                    // getData checks. For example, a 12-character name shows its first 10
                    // characters followed by "...".
                    if (bankName.length() > 10) {
                        String strName = bankName.substring(0, 10);
                        tvBankName.setText(strName + "...");
                    } else {
                        tvBankName.setText(bankName);
                    }

                }
                break;
        }

    }

    @Override
    public void addSuccess(CommonModel info) {
        dismissLoadingDialog();
        // On success the screen closes; otherwise showMsgFinish receives the server's message from
        // getData.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this, info.getCode(), info.getData())) {
                T.showCustomeOk("修改成功");
                finish();
            } else {
                UserUtils.showMsgFinish(this, info.getData());
            }
        }
    }

    @Override
    public void addFail() {
        // Both failure overloads show the same timeout text and close the dialog.
        T.showCustomeShort(getString(R.string.operation_timed_out));
        dismissLoadingDialog();
    }

    @Override
    public void addFail(Throwable ex) {
        T.showCustomeShort(getString(R.string.operation_timed_out));
        dismissLoadingDialog();
    }

    @Override
    public void addLoading() {
        showLoadingDialog();
    }

    @Override
    public void querySuccess(Before6BankInfo info) {
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                // A successful lookup overwrites any bank picked earlier and sets the card type
                // used by the credit check.
                isGetBankName = true;
                bankName = info.getData().getBankName();
                cardtype = info.getData().getCardType();
                tvBankName.setText(bankName);
            } else {
                // An unknown card clears the card type of an earlier lookup.
                cardtype = null;
            }
        }

    }

    @Override
    public void queryFail(String message) {
        T.showCustomeLong(message);
    }

    /**
     * No dialog is shown for lookups, which run while the user types.
     */
    @Override
    public void queryLoading() {
    }

    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk("发送验证码成功");
                tvSendAgain.setText("已发送");
                // The counter gets the resend label, a total of 180000 ms (three minutes) and a
                // step of 1000 ms.
                sms = new SmsCodeCount(tvSendAgain, 3 * 60 * 1000, 1000);
                sms.start();
            } else {
                // When the code is not a success, the server's message in getData is shown.
                T.showCustomeFail(info.getData());
            }
        }
    }

    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        // Puts the resend label back to an enabled, black "resend" state so the user can ask
        // again.
        tvSendAgain.setText("重新发送");
        tvSendAgain.setTextColor(getResources().getColor(R.color.black));
        tvSendAgain.setEnabled(true);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }

}
