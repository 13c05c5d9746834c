/*
 * Collects a card-not-present payment ("无卡收款") for an amount passed in by the caller. The user
 * picks a card through BankCardManagerAty, enters expiry and CVN, then confirms with a payment
 * password. The password drives a direct HTTP flow: create a CashOut order, then, depending on the
 * server's NeedSms flag, bind-confirm by SMS, verify by SMS, or confirm straight away. A second
 * flow runs through NoCardPresenterImpl: a signed image name triggers noCardSendCode, a 6-digit
 * code dialog triggers noCardPay, and the outcome opens ShowMsgActivity. Both flows share the
 * selected card fields, the stored password and the captured expiry/CVN fields.
 */
package com.eldetia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.NoCardModel;
import com.eldetia.entity.NoCardPayInfo;
import com.eldetia.entity.PayOrdersModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.YinLianCodeModel;
import com.eldetia.presenter.PayListener;
import com.eldetia.presenter.impl.NoCardPresenterImpl;
import com.eldetia.presenter.view.NoCardPayView;
import com.eldetia.presenter.view.NoCardSendCodeView;
import com.eldetia.ui.dialog.FirstpayGetCodeDialog;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.AmountUtils;
import com.eldetia.utils.BankBgUtils;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.PassWdDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NoCardAty extends BaseActivity implements NoCardSendCodeView, NoCardPayView, PayListener {
    /**
     * Request code for the card picker; the picked card arrives as the "bankCardInfo" extra in
     * onActivityResult.
     */
    private static final int REQUEST_BANK_DATA = 0x00;
    /**
     * Request code whose result carries an "imageName" extra; a non-empty name starts the
     * presenter's send-code step.
     */
    private static final int REQUEST_IMGNAME = 0x01;
    @ViewInject(R.id.titlebar_noCardToPay)
    private CommonTitleBar title;

    /**
     * The expiry and CVN rows are only made visible once a card with both an id and a number has
     * been picked.
     */
    @ViewInject(R.id.ll_noCard_cardNumValidityDate2)
    private LinearLayout llDate;
    @ViewInject(R.id.ll_noCard_cvn)
    private LinearLayout llCvn;
    /**
     * Created anew each time showCustomViewDialog inflates its layout, and read when that dialog's
     * confirm button is pressed.
     */
    private EditText edVerifyCode;

    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private String verifyCode;
    /**
     * Set when the pay button is pressed and later sent by noCardPay from the verify dialog, so
     * they hold the values entered at the last press.
     */
    private String validityDate = "";
    private String cvn2 = "";

    //支付密码
    private PassWdDialog mPassWdDialog;
    /**
     * The password from the password dialog; submitOrders sends its MD5 hash, while noCardSendCode
     * receives it as typed.
     */
    private String pwd;
    private BankCardInfo1.DataBean.$valuesBean info;


    @ViewInject(R.id.tv_include_bankItem_bankName)
    private TextView tvBankName;
    @ViewInject(R.id.tv_include_bankItem_bankNum)
    private TextView tvBankNum;
    @ViewInject(R.id.ll_noCard_showBankCard)
    private LinearLayout llShowBankCard;
    @ViewInject(R.id.tv_noCard_bank)
    private TextView tvBank;
    @ViewInject(R.id.id_tv_tip)
    private TextView tvTip;

    /**
     * Copied from the picked card; bankId stays null until a card is chosen, and both the pay
     * button and toSign refuse to continue while it is empty.
     */
    private String bankName;
    private String bankNum;
    private String bankId;
    /**
     * Filled by noCardSendCodeSuccess and used by the code dialog to call noCardPay.
     */
    private String orderNo;
    @ViewInject(R.id.ed_noCardToPay_account)
    private EditText edAccount;
    /**
     * Holds the amount in fen as received, then is overwritten in initView with the yuan string
     * that is shown, sent as Money and given to the password dialog.
     */
    private String account;
    private String userName;
    private String strImagName;
    private NoCardPresenterImpl impl;
    private String TXType;
    @ViewInject(R.id.ed_noCard_month)
    private EditText edMonth;
    @ViewInject(R.id.ed_noCard_year)
    private EditText edYear;
    /**
     * Latest text of the month field, captured in onTextChanged so afterTextChanged can check its
     * length.
     */
    private CharSequence temp;
    private String tixianType;

    @ViewInject(R.id.ed_noCard_cvn)
    private EditText edCvn;
    /**
     * Kept as a field so the bind-confirm callback can dismiss the dialog after the server
     * answers.
     */
    FirstpayGetCodeDialog firstpayGetCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_nocard_topay_layout;
    }

    @Override
    protected void initView() {
        // The activity is passed twice because it serves as both the send-code view and the pay
        // view of the presenter.
        impl = new NoCardPresenterImpl(this, this);
        title.setActName("无卡收款");
        title.setCanClickDestory(this, true);

        // The stored mobile number, shown masked in the SMS code dialog.
        userName = MApplication.mSharedPref.getSharePrefString("MOBILE");

        Intent intent = getIntent();
        if (intent != null) {
            account = getIntent().getStringExtra("account");
            String tipMoney = MApplication.mSharedPref.getSharePrefString("TX_RATE");
            // Integer division turns fen into whole yuan, dropping the fraction. Example: account
            // "10050" and TX_RATE "0.6" give money 100 and an amount received of 100 - (100 * 0.6
            // / 100 + 2) = 97.4.
            long money = Long.valueOf(account) / 100;
            tvTip.setText("提示：本次交易费率为："
                    + tipMoney + "%，到账将再收取2元结算手续费，实际到账金额为："
                    + (money - (money * Double.parseDouble(tipMoney) / 100 + 2)));
            // The conversion comes after the tip because the tip's arithmetic needs the raw fen
            // value.
            account = AmountUtils.changeFen2Yuan(account);
            TXType = getIntent().getStringExtra("TXType");
            tixianType = getIntent().getStringExtra("tixianType");
            edAccount.setText(account + "元");
        }
        edMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once two month digits are typed, focus moves to the year field so expiry entry
                // continues without a tap.
                if (temp.length() == 2) {
                    edYear.requestFocus();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * xUtils binds this handler to the listed view ids; the switch acts only on the card row, the
     * "choose card" text and the pay button.
     */
    @Event({2131297531, 2131296391, 2131296416, 2131296417, 2131296937})
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //跳转绑定/查看银行卡
            case R.id.tv_noCard_bank:
            case R.id.ll_noCard_showBankCard:
                intent.setClass(this, BankCardManagerAty.class);
                startActivityForResult(intent, REQUEST_BANK_DATA);
                break;
            case R.id.btn_noCardToPay:
                // The expiry is built as year text followed by month text; only emptiness of the
                // combined string is checked, not its length.
                validityDate = edYear.getText().toString() + edMonth.getText().toString();

                cvn2 = edCvn.getText().toString();

                if (StringUtils.stringIsNull(bankId)) {
                    T.showCustomeShort("请选择支付的银行卡");
                } else if (StringUtils.stringIsNull(validityDate)) {
                    T.showCustomeShort("请输入信用卡有效期(格式:mmyy)");
                } else if (StringUtils.stringIsNull(cvn2)) {
                    T.showCustomeShort("请输入CVN");
                } else if (cvn2.length() != 3) {
                    T.showCustomeShort("输入的CVN位数不正确");
                } else {
                    // The dialog shows the yuan amount and reports back through sure, cacel and
                    // close of PayListener.
                    mPassWdDialog = PassWdDialog.getInstance(this, account, "¥");
                    mPassWdDialog.setPayListener(this);
                    mPassWdDialog.show();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BANK_DATA:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the picker is expected to return a non-null intent holding the
                    // card as a Serializable.
                    info = (BankCardInfo1.DataBean.$valuesBean) data.getSerializableExtra("bankCardInfo");
                    bankName = info.getBankName();
                    bankId = info.getId();
                    bankNum = info.getBankCard();

                    // A card with no id or no number hides the card row and shows the "choose
                    // card" text again, leaving the expiry and CVN rows as they were.
                    if (StringUtils.stringIsNull(bankId) || StringUtils.stringIsNull(bankNum)) {
                        llShowBankCard.setVisibility(View.GONE);
                        tvBank.setVisibility(View.VISIBLE);
                    } else {
                        // The card number is masked with StringUtils.hideString(bankNum, 4, 4) and
                        // drawn in the AGENCYR.TTF typeface.
                        tvBankNum.setText(StringUtils.hideString(bankNum, 4, 4));
                        MyUtilss.setTextTypeface(this, tvBankNum, "AGENCYR.TTF");
                        tvBankName.setText(bankName);
                        llShowBankCard.setVisibility(View.VISIBLE);
                        tvBank.setVisibility(View.GONE);
                        // The card row's background is chosen from the bank name.
                        BankBgUtils.setBg(llShowBankCard, bankName);

                        llDate.setVisibility(View.VISIBLE);
                        llCvn.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_IMGNAME:
                if (resultCode == RESULT_OK) {
                    strImagName = data.getStringExtra("imageName");
                    if (!StringUtils.stringIsNull(strImagName)) {
                        // Sends the yuan amount, card id, both transfer types, the plain password
                        // and the uploaded image name to the presenter, which answers through
                        // noCardSendCodeLoading/Success/Fail.
                        impl.noCardSendCode(account, bankId, TXType, pwd, strImagName, tixianType);

                    } else {
                        //签名上传失败
                        T.showCustomeFail("签名上传失败");
                    }
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void toSign() {
        // Repeats the card check because sure can be reached whenever the password dialog
        // confirms.
        if (StringUtils.stringIsNull(bankId)) {
            T.showCustomeShort("请选择银行卡");
        } else {
            submitOrders();
        }
    }

    /**
     * 生成订单
     */
    private void submitOrders() {
        // The loading dialog is dismissed in both the success and error callbacks below.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            // Money is the yuan string, not fen.
            obj.put("Money", account);
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankId);
            obj.put("TradeType", "CashOut");
            // Only the MD5 hash of the password leaves the device in this request.
            obj.put("PayPass", MyMdFivePassword.md5Password(pwd));
            obj.put("payType", "Bank");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();

        MyXUtil.post(Util.addTokenForUrl(NewUrls.Payment), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NoCardAty.this.dismissLoadingDialog();
                StringUtils.toLog("Payment", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The response is checked twice: first the raw Code, then, after Gson parsing,
                    // the network check and the parsed code.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        PayOrdersModel info = gson.fromJson(result, PayOrdersModel.class);
                        if (UserUtils.isSuccessNet(NoCardAty.this, info)) {
                            PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();

                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                //是否需要短信认证
                                if ("10".equals(values.getNeedSms())) {
                                    isSendCode_YinLian(info);
                                } else if ("0".equals(values.getNeedSms())) {
                                    isSendCode(info);
                                } else {
                                    clickSubmit(info, "");
                                }

                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }

                    } else {
                        // Server errors put their message text in Data.
                        UserUtils.showMsg(NoCardAty.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                NoCardAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    //银联发送验证码
    private void isSendCode_YinLian(final PayOrdersModel info) {
        // The listener reacts only to type 2, the confirm action, passing the entered code on.
        firstpayGetCodeDialog = new FirstpayGetCodeDialog(this, "");
        firstpayGetCodeDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type, String code) {
                if (type == 2) {
                    clickSubmit_YinLian(info, code);
                }
            }
        });
    }

    //银联提交验证码
    private void clickSubmit_YinLian(final PayOrdersModel info, String code) {
        showLoadingDialog();

        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankId);
            // Id is the order id from the Payment response, tying the code to that order.
            obj.put("Id", info.getData().getM_values().getId());
            obj.put("SmsCode", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayBindOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The code dialog is dismissed on any server reply; on network error it stays
                // open.
                firstpayGetCodeDialog.dismissDialog();
                NoCardAty.this.dismissLoadingDialog();
                StringUtils.toLog("ConfirmPayBindOrder", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        YinLianCodeModel info = gson.fromJson(data, YinLianCodeModel.class);

                        if (UserUtils.isSuccessNet(NoCardAty.this, info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                // After a successful bind confirmation the order is created again
                                // with the same card and stored password, and the new NeedSms
                                // value decides the next step.
                                submitOrders();
                            }


                        } else {
                            T.showCustomeFail("操作超时！");
                        }

                    } else {
                        // Failure messages are shown through showMsg_addcard, which is given this
                        // activity's class.
                        UserUtils.showMsg_addcard(NoCardAty.this, jsonObject.optString("Data"), NoCardAty.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                NoCardAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * 是否需要短信验证
     */
    private void isSendCode(final PayOrdersModel info) {
        GetcodeDialog dialog = new GetcodeDialog(NoCardAty.this, "");
        dialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type, String code) {
                // Type 1 asks the server to resend the SMS; type 2 submits the entered code.
                if (type == 1) {
                    clickSend(info);
                } else if (type == 2) {
                    clickSubmit(info, code);
                }
            }
        });

    }

    //发送验证码
    private void clickSend(PayOrdersModel info) {
        PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();
        JSONObject obj = new JSONObject();
        try {
            obj.put("CId", bankId);
            obj.put("Id", values.getId());
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RepeatSms), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    // getString throws when Data is absent, which the catch below absorbs, so no
                    // message is shown in that case.
                    String message = obj.getString("Data");
                    NoCardAty.this.dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("发送成功");
                    } else {
                        UserUtils.showMsg(NoCardAty.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                NoCardAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });

    }


    private void clickSubmit(PayOrdersModel info, String code) {
        showLoadingDialog();
        info.getData().getM_values();

        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankId);
            obj.put("Id", info.getData().getM_values().getId());

            // code must be non-null; the empty string means no SMS step and leaves SmsCode out of
            // the request.
            if (!code.equals("")) {
                obj.put("SmsCode", code);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NoCardAty.this.dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        final NoCardModel info = gson.fromJson(result, NoCardModel.class);
                        if (UserUtils.isSuccessNet(NoCardAty.this, info)) {
                            // On success the activity finishes; otherwise the failure reason is
                            // read from DealMsg in the parsed data.
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                T.showCustomeOk("提交成功");
                                finish();
                            } else {
                                String msg = info.getData().getM_values().getDealMsg();
                                UserUtils.showMsg(NoCardAty.this, msg);
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }

                    } else {
                        UserUtils.showMsg(NoCardAty.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                NoCardAty.this.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }


    private void showCustomViewDialog() {
        //创建视图并显示
        builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.verify_custom_dialog_layout, null);
        builder.setView(view);
        TextView tvPhoneNum = (TextView) view.findViewById(R.id.tv_verifyCustomDialog_phoneNum);
        //加*号处理
        tvPhoneNum.setText(StringUtils.hideString(userName, 3, 4));
        edVerifyCode = (EditText) view.findViewById(R.id.ed_verifyCustomDialog_verifyCode);
        Button btnCancle = (Button) view.findViewById(R.id.btn_verifyCustomDialog_cancle);
        Button btnSure = (Button) view.findViewById(R.id.btn_verifyCustomDialog_sure);
        btnCancle.setOnClickListener(onClickListener);
        btnSure.setOnClickListener(onClickListener);
        // Not cancelable, so the dialog closes only through its cancel button or an accepted code.
        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_verifyCustomDialog_cancle:
                    T.ss("交易取消");
                    dialog.dismiss();
                    break;
                case R.id.btn_verifyCustomDialog_sure:
                    verifyCode = edVerifyCode.getText().toString();
                    // The code must be exactly 6 characters; otherwise the dialog stays open so
                    // the user can retry.
                    if (!StringUtils.stringIsNull(verifyCode) && verifyCode.length() == 6) {
                        // Sends the order number from the send-code step with the expiry and CVN
                        // captured at the last pay-button press.
                        impl.noCardPay(orderNo, verifyCode, validityDate, cvn2);
                        dialog.dismiss();
                    } else {
                        T.ss("验证码无效");
                    }
                    break;
            }
        }
    };


    @Override
    public void noCardSendCodeSuccess(NoCardPayInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            // The CODE string is parsed to an int; a non-numeric value would throw here.
            if (UserUtils.isSuccessCode00(this, Integer.parseInt(info.getCODE()), info.getMESSAGE())) {
                //弹出验证框
                showCustomViewDialog();
                // Assigned after show returns but before the user can press confirm, since both
                // run on the UI thread.
                orderNo = info.getOrderNo();
            }
        }
    }

    @Override
    public void noCardSendCodeFail() {
        dismissLoadingDialog();
        T.showCustomeFail(getString(R.string.operation_timed_out));
    }

    @Override
    public void noCardSendCodeLoading() {
        showLoadingDialog();
    }


    @Override
    public void noCardPaySuccess(NoCardPayInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            //跳转支付结果界面
            toShowPayResult(info.getCODE(), info.getMESSAGE(), "00", info.getOrderNo());
        }
    }

    @Override
    public void noCardPayFail() {
        dismissLoadingDialog();
        // A failed call reports code "01" with an unknown-status message and no order number.
        toShowPayResult("01", "交易超时,交易状态未知", "00", "");
    }

    @Override
    public void noCardPayLoading() {
        showLoadingDialog();
    }


    @Override
    public void sure(String password) {
        // The reference is cleared so the next pay-button press obtains a dialog through
        // getInstance again.
        mPassWdDialog.dismiss();
        mPassWdDialog = null;
        pwd = password;
        toSign();

    }

    /**
     * Cancelling or closing the password dialog does nothing further; the entered fields stay as
     * they are.
     */
    @Override
    public void cacel() {

    }

    @Override
    public void close() {

    }


    /**
     * 显示支付结果界面
     *
     * @param code    ： 支付结果码
     * @param msg     ： 弹出框提示内容
     * @param type    ： 区分当次支付类型，00 无卡支付
     * @param orderNo ：订单号
     */
    private void toShowPayResult(String code, String msg, String type, String orderNo) {
        // Opens the result screen with the "wu_ka_pay" action and finishes this activity, so back
        // navigation does not return to the payment form.
        Intent it = new Intent(this, ShowMsgActivity.class);
        it.setAction("wu_ka_pay");
        it.putExtra("code", code);
        it.putExtra("msg", msg);
        it.putExtra("type", type);
        it.putExtra("orderNo", orderNo);
        it.putExtra("payType", "wuka");
        startActivity(it);
        finish();
    }

}
