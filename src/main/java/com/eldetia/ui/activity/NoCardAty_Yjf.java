/*
 * Runs a card-not-present cash-out screen. The amount comes from the launching intent, and the
 * user picks a bank card through BankCardManagerAty and types the card's expiry and CVN. The
 * confirm button checks these inputs and posts to the channel-list endpoint; a good reply opens a
 * channel popup, and picking a channel posts to the merge-withdraw endpoint and opens
 * YjfChannelCheckAty1 with the URL it returns. A second path runs through the presenter: a
 * signature-image result leads to noCardSendCode, then an SMS-code dialog, then noCardPay, and
 * ends on ShowMsgActivity. Fields such as bankId, account, validityDate, cvn2, orderNo and pwd are
 * set by earlier steps and read by later ones, so each step depends on the ones before it having
 * run.
 */
package com.eldetia.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.eldetia.entity.ModeltoJsonUtils;
import com.eldetia.entity.NoCardModel;
import com.eldetia.entity.NoCardPayInfo;
import com.eldetia.entity.PayOrdersModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.CashInDataModel;
import com.eldetia.model.CashInModel;
import com.eldetia.presenter.PayListener;
import com.eldetia.presenter.impl.NoCardPresenterImpl;
import com.eldetia.presenter.view.NoCardPayView;
import com.eldetia.presenter.view.NoCardSendCodeView;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.AmountUtils;
import com.eldetia.utils.BankBgUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.ChannelSelectView;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.PassWdDialog;
import com.eldetia.view.popupwindom.ChannelSelectPopWindow;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：无卡支付收款操作界面
 */

public class NoCardAty_Yjf extends BaseActivity implements NoCardSendCodeView, NoCardPayView, PayListener/*设置支付密码回调*/, ChannelSelectView  {

    @ViewInject(R.id.titlebar_noCardToPay)
    private CommonTitleBar title;
    @ViewInject(R.id.btn_noCardToPay)
    private TextView sureBtn;

    /**
     * This row and the CVN row are made visible only when a returned card has both an id and a
     * card number.
     */
    @ViewInject(R.id.ll_noCard_cardNumValidityDate2)
    private LinearLayout llDate;
    @ViewInject(R.id.ll_noCard_cvn)
    private LinearLayout llCvn;
    @ViewInject(R.id.ed_noCard_month)
    private EditText edMonth;
    @ViewInject(R.id.ed_noCard_year)
    private EditText edYear;
    @ViewInject(R.id.ed_noCard_cvn)
    private EditText edCvn;
    @ViewInject(R.id.tv_noCard_bank)
    private TextView tvBank;
    @ViewInject(R.id.ed_noCardToPay_account)
    private EditText edAccount;
    @ViewInject(R.id.tv_include_bankItem_bankNum)
    private TextView tvBankNum;
    @ViewInject(R.id.tv_include_bankItem_bankName)
    private TextView tvBankName;

    /**
     * Shown in place of the tvBank prompt once a usable card is chosen; onActivityResult swaps the
     * visibility of the two.
     */
    @ViewInject(R.id.ll_noCard_showBankCard)
    private LinearLayout llShowBankCard;

    @ViewInject(R.id.id_tv_tip)
    private TextView tvTip;

    /**
     * Set in onTextChanged, which the platform calls before afterTextChanged, so it is non-null by
     * the time afterTextChanged reads it.
     */
    private CharSequence temp;//月份输入框当前文本
    /**
     * Request codes that onActivityResult uses to tell the card-picker result from the
     * signature-image result.
     */
    private final static int REQUEST_BANK_DATA = 0;
    private final static int REQUEST_IMGNAME = 1;

    private String bankName;
    private String bankId;
    private String bankNum;
    /**
     * Holds the intent amount after conversion by AmountUtils.changeFen2Yuan; sent as Money,
     * BorrowTotal and Amount in the requests below.
     */
    private String account;
    /**
     * Both are captured when the confirm button passes validation and are read later by the SMS
     * dialog when it calls noCardPay.
     */
    private String validityDate = "";
    private String cvn2 = "";
    /**
     * Password from the password dialog callback; it is later forwarded to noCardSendCode.
     */
    private String pwd;
    private BankCardInfo1.DataBean.$valuesBean info;
    private String strImagName;
    /**
     * Order number returned by noCardSendCode; used by the SMS dialog's confirm button.
     */
    private String orderNo;
    private String verifyCode;
    private String userName;
    /**
     * Builder, dialog and code field are kept as fields so that onClickListener can reach the
     * dialog built in showCustomViewDialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private EditText edVerifyCode;

    ChannelSelectPopWindow popWindow;
    /**
     * Both are copied from the launching intent and only forwarded to noCardSendCode.
     */
    private String TXType;
    private String tixianType;
    private PassWdDialog mPassWdDialog;
    private NoCardPresenterImpl impl;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        return R.layout.aty_nocard_topay_layout;
    }

    @Override
    protected void initView() {
        // The activity is passed for both view roles, so the presenter reports send-code and pay
        // results to the callbacks below.
        impl = new NoCardPresenterImpl(this, this);
        title.setActName("无卡收款");
        title.setCanClickDestory(this, true);
        // Mobile number shown, masked, in the SMS dialog.
        userName = MApplication.mSharedPref.getSharePrefString("MOBILE");
        Intent intent = getIntent();
        if (intent != null) {
            account = getIntent().getStringExtra("account");
            String rate = MApplication.mSharedPref.getSharePrefString("TX_RATE");
            // The extra must be a whole-number string, or Long.valueOf throws
            // NumberFormatException and setup stops here.
            long mount = Long.valueOf(account);
            long fee = mount / 100;
            account = AmountUtils.changeFen2Yuan(account);
            TXType = getIntent().getStringExtra("TXType");
            tixianType = getIntent().getStringExtra("tixianType");
            // The display text gets a "元" suffix, but the account field itself stays a plain
            // number string for the requests.
            edAccount.setText(account + "元");
        }
        edMonth.addTextChangedListener(new TextWatcher() {
            // 编辑框里的文字改变之前执行该方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // 编辑框里的文字改变之后执行该方法
            @Override
            public void afterTextChanged(Editable s) {
                // Two characters in the month box move focus to the year box; for example, typing
                // "0" then "5" jumps to the year field.
                if (temp.length() == 2) {
                    edYear.requestFocus();
                }
            }

            // 编辑框里的文字改变的时候执行该方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Of the ids bound here, the switch handles only the confirm button, the card block and the
     * bank prompt; any other id falls through to default.
     */
    @Event(value = {2131297531, 2131296391, 2131296416, 2131296417, 2131296937})
    private void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_noCardToPay:
                // Year text comes before month text, so year "27" and month "05" give "2705". If
                // only one field is filled, the check below still passes.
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
                    // Confirming here starts the channel flow. It does not call the presenter
                    // directly.
                    submitOrders();//点击 收款 提交订单
                }
                break;
            case R.id.ll_noCard_showBankCard:
            case R.id.tv_noCard_bank:
                // Either card view opens the card manager; the card it returns is handled under
                // REQUEST_BANK_DATA.
                intent.setClass(this, BankCardManagerAty.class);
                startActivityForResult(intent, REQUEST_BANK_DATA);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BANK_DATA:
                if (resultCode == RESULT_OK) {
                    // Expects a serializable "bankCardInfo" extra on RESULT_OK. A cancelled picker
                    // leaves the previous card fields untouched.
                    info = (BankCardInfo1.DataBean.$valuesBean) data.getSerializableExtra("bankCardInfo");
                    bankName = info.getBankName();
                    // The fields are assigned before the check, so an empty id still clears the
                    // selection for the confirm button's bankId test.
                    bankId = info.getId();
                    bankNum = info.getBankCard();
                    if (!StringUtils.stringIsNull(bankId) && !StringUtils.stringIsNull(bankNum)) {
                        // Only the masked form of the card number is displayed, and the card
                        // background is chosen from the bank name.
                        tvBankNum.setText(StringUtils.hideString(bankNum, 4, 4));
                        MyUtilss.setTextTypeface(this, tvBankNum, "AGENCYR.TTF");
                        tvBankName.setText(bankName);
                        llShowBankCard.setVisibility(View.VISIBLE);
                        tvBank.setVisibility(View.GONE);
                        BankBgUtils.setBg(llShowBankCard, bankName);
                        llDate.setVisibility(View.VISIBLE);
                        llCvn.setVisibility(View.VISIBLE);
                    } else {
                        llShowBankCard.setVisibility(View.GONE);
                        tvBank.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_IMGNAME:
                if (resultCode == RESULT_OK) {
                    strImagName = data.getStringExtra("imageName");
                    if (!StringUtils.stringIsNull(strImagName)) {
                        // Starts the presenter's send-code request with the password from sure()
                        // and the uploaded image name. Results arrive in noCardSendCodeSuccess or
                        // noCardSendCodeFail.
                        impl.noCardSendCode(account, bankId, TXType, pwd, strImagName, tixianType);
                    } else {
                        T.showCustomeFail("签名上传失败");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reached from the password dialog's confirm. It repeats the bank check and then runs the same
     * submission as the confirm button.
     */
    private void toSign() {
        if (StringUtils.stringIsNull(bankId)) {
            T.showCustomeShort("请选择银行卡");
        } else {
            submitOrders();
        }
    }

    //提交订单
    private void submitOrders() {
        // The loading dialog shown here is dismissed in both onSuccess and onError, so the screen
        // does not stay blocked after a network failure.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("Money", account);
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankId);
            obj.put("TradeType", "CashOut");
            obj.put("payType", "Bank");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token is appended to the endpoint URL. The callback runs later, and the channel
        // popup opens only from there.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.YjfQueryChannelList), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("Payment", result);
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        CashInModel info = gson.fromJson(result, CashInModel.class);
                        // The outer Data is itself a JSON string; an empty one is reported as a
                        // timeout instead of being parsed.
                        if (!info.getData().equals("")) {
                            Gson gson1 = new Gson();
                            // Second parse: it turns the inner JSON text into the channel list and
                            // its success flag.
                            CashInDataModel data = gson1.fromJson(info.getData(), CashInDataModel.class);
                            if (data.getSuccess()) {
                                verifyChannel(data);//弹出支付通道选择框
                            } else {
                                T.showCustomeFail(data.getMessage());
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        // Any non-success Code shows the raw Data text from the reply.
                        UserUtils.showMsg(NoCardAty_Yjf.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                Log.i("NoCardAty", ex.toString());
                T.showCustomeShort("操作超时！");
            }
        });

    }

    /**
     * 描述：弹出支付通道选择框
     */
    public void verifyChannel(CashInDataModel data) {
        // account is in yuan and may have cents; rounded up to whole yuan, it stays over a
        // channel's whole-yuan limit whenever the amount itself is.
        popWindow = new ChannelSelectPopWindow(this, this, data, (long) Math.ceil(Double.parseDouble(account)));
        // The popup is anchored under the confirm button. Because this activity is passed as the
        // ChannelSelectView, a tap on a channel arrives in onItemClickListener.
        popWindow.showPopupWindow(sureBtn);
    }

    //发送验证码弹框
    private void isSendCode(PayOrdersModel info) {
        GetcodeDialog dialog = new GetcodeDialog(this, "");
        // Type 1 means resend and type 2 means submit with the entered code; any other type is
        // ignored.
        dialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type, String code) {
                if (type == 1) {
                    clickSend(info);
                } else if (type == 2) {
                    clickSubmit(info, code);
                }
            }
        });
    }

    //重新发送验证码
    private void clickSend(PayOrdersModel info) {
        PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();
        JSONObject obj = new JSONObject();

        // des is a JSON string inside the order model. Both cxOrderNo and orderNo must be present.
        String des = values.getDes();
        String CxOrderNo = null;
        String OrderId = null;

        JSONObject jobj = null;
        try {
            jobj = new JSONObject(des);
            // Both keys are read before anything is put, so if either is missing the JSONException
            // is caught and the request goes out with an empty body.
            CxOrderNo = jobj.getString("cxOrderNo");
            OrderId = jobj.getString("orderNo");
            obj.put("OrderId", OrderId);
            obj.put("cxOrderNo", CxOrderNo);
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postbody = obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RepeatSms), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    String message = obj.getString("Data");
                    // No loading dialog is shown before this request, so the dismiss calls here
                    // are only for the case where one is already up.
                    dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("发送成功");
                    } else {
                        UserUtils.showMsg(NoCardAty_Yjf.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeShort("操作超时！");
            }
        });
    }

    //点击确定提交 验证码
    private void clickSubmit(PayOrdersModel info, String code) {
        showLoadingDialog();
        PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();
        JSONObject obj = new JSONObject();
        try {
            // The whole order model is the base of the body. If objectToJson throws IOException,
            // obj stays the empty object made above and is posted with no fields.
            obj = ModeltoJsonUtils.objectToJson(info);
            String des = values.getDes();
            JSONObject jobj = new JSONObject(des);
            // Despite the variable's name, the value is des's "orderNo", and it is sent as
            // OrderId.
            String CxOrderNo = jobj.getString("orderNo");
            String needSms = values.getNeedSms();
            obj.put("OrderId", CxOrderNo);
            obj.put("CleverTotal", "0");
            // The full amount is sent as BorrowTotal, while CleverTotal is fixed at "0".
            obj.put("BorrowTotal", account);
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankId);
            obj.put("TradeType", "CashOut");
            obj.put("PayType", "Bank");
            obj.put("NeedSms", needSms);
            obj.put("SmsCode", code);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String postbody = obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                NoCardModel info = gson.fromJson(result, NoCardModel.class);
                // The deal message is read before the Code check, because the failure branch shows
                // it.
                String msg = info.getData().getM_values().getDealMsg();
                dismissLoadingDialog();
                if (UserUtils.isSuccessCode00(info.getCode())) {
                    T.showInCenterShort("提交成功");
                    // On success, finish closes this screen and returns to the previous activity.
                    finish();
                } else {
                    UserUtils.showMsg(NoCardAty_Yjf.this, msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeShort("操作超时！");
            }
        });
    }

    private void showCustomViewDialog() {
        builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.verify_custom_dialog_layout, null);

        builder.setView(view);

        TextView tvPhoneNum = (TextView) view.findViewById(R.id.tv_verifyCustomDialog_phoneNum);
        // Shows the stored mobile number masked, so the user can see where the code was sent.
        tvPhoneNum.setText(StringUtils.hideString(userName, 3, 4));
        edVerifyCode = (EditText) view.findViewById(R.id.ed_verifyCustomDialog_verifyCode);
        Button btnCancle = (Button) view.findViewById(R.id.btn_verifyCustomDialog_cancle);
        Button btnSure = (Button) view.findViewById(R.id.btn_verifyCustomDialog_sure);

        btnCancle.setOnClickListener(onClickListener);
        btnSure.setOnClickListener(onClickListener);

        // With cancel turned off, back or an outside tap cannot close the dialog; only its two
        // buttons can.
        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_verifyCustomDialog_cancle:
                    T.ss("交易取消");
                    dialog.dismiss();
                    break;
                case R.id.btn_verifyCustomDialog_sure:
                    verifyCode = edVerifyCode.getText().toString();
                    // Any code that is not exactly six characters keeps the dialog open. For
                    // example, "12345" shows the invalid-code toast and sends no request.
                    if (StringUtils.stringIsNull(verifyCode) || verifyCode.length() != 6) {
                        T.ss("验证码无效");
                    } else {
                        // Uses the orderNo from the send-code reply and the expiry and CVN
                        // captured at the confirm tap. The reply arrives in noCardPaySuccess or
                        // noCardPayFail.
                        impl.noCardPay(orderNo, verifyCode, validityDate, cvn2);
                        dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 描述：设置密码 dialog 回调（确定）
     */
    @Override
    public void sure(String password) {
        // Clears the dialog reference after dismissing it, then stores the password for the later
        // noCardSendCode call.
        mPassWdDialog.dismiss();
        mPassWdDialog = null;
        pwd = password;
        toSign();
    }

    /**
     * 描述：设置密码 dialog 回调（取消）
     */
    @Override
    public void cacel() {
    }

    /**
     * 描述：设置密码 dialog 回调（关闭）
     */
    @Override
    public void close() {
    }

    private void toShowPayResult(String code, String msg, String type, String orderNo) {
        Intent it = new Intent(this, ShowMsgActivity.class);
        // The "wu_ka_pay" action and the "wuka" payType extra tell ShowMsgActivity which kind of
        // result it is showing.
        it.setAction("wu_ka_pay");
        it.putExtra("code", code);
        it.putExtra("msg", msg);
        it.putExtra("type", type);
        it.putExtra("orderNo", orderNo);
        it.putExtra("payType", "wuka");
        startActivity(it);
        // Finishing here means the back button from the result screen does not return to this
        // form.
        finish();
    }

    @Override
    public void noCardSendCodeSuccess(NoCardPayInfo info) {
        dismissLoadingDialog();
        // Both the network check and the Code check must pass. Code is parsed with
        // Integer.parseInt, so a non-numeric CODE throws.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this, Integer.parseInt(info.getCODE()), info.getMESSAGE())) {
                showCustomViewDialog();
                // orderNo is set right after the dialog is shown. It is read only when the user
                // taps the dialog's confirm button, which comes later.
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
            toShowPayResult(info.getCODE(), info.getMESSAGE(), "00", info.getOrderNo());
        }
    }

    @Override
    public void noCardPayFail() {
        dismissLoadingDialog();
        // A failed pay call does not report a plain error. It opens the result screen with code
        // "01", a message saying the status is unknown, and an empty order number.
        toShowPayResult("01", "交易超时,交易状态未知", "00", "");
    }

    @Override
    public void noCardPayLoading() {
        showLoadingDialog();
    }

    /**
     * 描述：选择支付方式回调 方法（获取用户当前选择的支付通道）
     */
    @Override
    public void onItemClickListener(int position, CashInDataModel data) {

        showLoadingDialog();

        // position indexes the same list the popup was built from. The rate and channel id of that
        // entry are sent to the server.
        double chargerate = ((CashInDataModel.DataBean) data.getData().get(position)).getChargeRate(); //所选通道的费率
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("ChargeRate", chargerate);
        obj.put("ChannelId", ((CashInDataModel.DataBean) data.getData().get(position)).getChannelId());
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("CId", bankId);
        // The amount goes as the yuan string, the same value shown in edAccount without the "元"
        // suffix.
        obj.put("Amount", account);

        MyXUtil.post(Util.addTokenForUrl(NewUrls.YjfMergeWithdraw), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("YjfMergeWithdraw", result);
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        CashInModel info = gson.fromJson(result, CashInModel.class);
                        // A non-empty Data is used as the URL for YjfChannelCheckAty1. This
                        // activity stays open underneath it.
                        if (!info.getData().equals("")) {
                            Intent intent = new Intent(NoCardAty_Yjf.this, YjfChannelCheckAty1.class);
                            intent.putExtra("Url", info.getData());
                            startActivity(intent);
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        UserUtils.showMsg(NoCardAty_Yjf.this, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.i("一键提现", ex.toString());
                dismissLoadingDialog();
                T.showCustomeShort("操作超时！");
            }
        });

    }
}
