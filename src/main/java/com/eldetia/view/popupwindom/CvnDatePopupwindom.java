/*
 * Shows a centred popup in which the user enters a credit card's expiry year and month, its CVN
 * and an SMS code for the card held in a BankCardInfo.BankCardBean, checks these entries and posts
 * a bind-credit-card request. A successful bind response goes to ChannelTradeUtils.commonTrade.
 * The popup also acts as the view for a verify-code presenter, which sends the SMS code and drives
 * the countdown, and for a bank-card presenter, whose success callback closes the popup and calls
 * UpdateWindomListener.update(). The remaining request methods form a chain: a bind response's
 * NeedSms flag chooses either a first-pay code dialog or the PayBindOrderFive request, and these
 * lead to code-confirmation posts. The steps of that chain pass card and order ids to each other
 * through the bankCID, Id and addBankModel fields.
 */
package com.eldetia.view.popupwindom;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.MyDialogUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.AddBankModel;
import com.eldetia.entity.BankCardInfo;
import com.eldetia.entity.ChannelTradeCommonBean;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.GhtcodeModel;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.ConfirmPayModel;
import com.eldetia.model.YinLianCodeModel;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.mycallback.UpdateWindomListener;
import com.eldetia.presenter.view.BankCardView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.ui.activity.AddBankCardAty;
import com.eldetia.ui.dialog.FirstpayGetCodeDialog;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.ChannelTradeUtils;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * Most network work is done with MyXUtil.post callbacks. Each request method shows the shared
 * loading dialog, and each of its callbacks dismisses that dialog before it reports a result.
 */
public class CvnDatePopupwindom extends PopupWindow implements VerifyCodeView,
        BankCardView, View.OnClickListener {

    private LinearLayout llWindomAll;
    private LinearLayout llWindom;
    private EditText edMonth;
    private EditText edYear;
    private EditText edCVV2;
    private EditText edVerCode;
    private TextView tvSendCode;
    private TextView tvMinAmount;
    /**
     * Anonymous callbacks use this alias to reach the popup, because inside those callbacks the
     * keyword this refers to the callback object.
     */
    private CvnDatePopupwindom cvnDatePwindom = this;

    private UpdateWindomListener listener;
    private VerifyCodePresenterImpl verImpl;
    private BankCardPresenterImpl bankCardImpl;
    private View view;
    private Activity activity;
    /**
     * Holds the month text last seen by onTextChanged, so that afterTextChanged, which runs after
     * it for the same edit, can check the length.
     */
    private CharSequence temp;
    private String cardNum1, bankName, cvv2, zd_date, hk_date, phoneNum, validityDate, acctType, verCode;
    /**
     * Card id from the last response parsed by addBankCard. PayBindOrderFive, RepeatSms and
     * ConfirmPayOrder send it, and it stays empty until that parse runs.
     */
    private String bankCID="";
    /**
     * The last parsed Bind_CreditCard model. clickSubmit_YinLian and GhtFiveKC pass this field,
     * and not their own response, to the code dialog.
     */
    private AddBankModel addBankModel = new AddBankModel();

    /**
     * The popup is shown from inside the constructor, so building one is enough to display it.
     */
    public CvnDatePopupwindom(final Activity activity, View parent, UpdateWindomListener listener,
                              BankCardInfo.BankCardBean bean) {
        this.activity = activity;
        this.listener = listener;
        this.bean = bean;
        view = View.inflate(this.activity, R.layout.popup_cvn_date_layout, null);
        // Injection and init() must run before llWindomAll is animated below, because that field
        // is still null until init() finds it in the inflated view.
        x.view().inject(view);
        view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_ins));
        init();
        channelTradeUtils = new ChannelTradeUtils(activity, null);
        llWindomAll.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.push_bottom_in_2));
        int width = MApplication.getApplication().getScreenWidth();
        int Height = MApplication.getApplication().getScreenHeight();
        // Sets the inner panel to four fifths of the screen width and three fifths of its height.
        // On a 1080 by 1920 screen this gives 1080*4/5 = 864 and 1920*3/5 = 1152 pixels.
        MyUtilss.setWidth(llWindom, width * 4 / 5, Height * 3 / 5);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets a PopupWindow react to touches outside it and to the back key
        // on older platform versions, so it works together with the two setters that follow.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The content view has to be set before showAtLocation, which centres the full-screen
        // popup over parent.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        this.update();
        // The presenters and the loading dialog are created only after the popup is shown. Clicks
        // are handled on the same thread later, so they always find these fields set.
        verImpl = new VerifyCodePresenterImpl(this, null);
        bankCardImpl = new BankCardPresenterImpl(this);
        dialog = new MyDialogUtil(this.activity);
    }

    /**
     * Finds the input views and wires the three clickable views to onClick. It also moves focus
     * from month to year once the month is complete.
     */
    private void init() {
        llWindomAll = (LinearLayout) view.findViewById(R.id.ll_cvnDatePopWindom_all);
        llWindom = (LinearLayout) view.findViewById(R.id.ll_cvnDatePopWindom_w);
        edMonth = (EditText) view.findViewById(R.id.ed_cvnDatePopWindom_month);
        edYear = (EditText) view.findViewById(R.id.ed_cvnDatePopWindom_year);
        edCVV2 = (EditText) view.findViewById(R.id.ed_cvnDatePopWindom_cvv2);
        edVerCode = (EditText) view.findViewById(R.id.ed_cvnDatePopWindom_verificationCode);
        tvSendCode = (TextView) view.findViewById(R.id.tv_cvnDatePopWindom_sendCode);
        tvMinAmount = (TextView) view.findViewById(R.id.tv_cvnDatePopWindom_minAmount);
        tvSendCode.setOnClickListener(this);
        view.findViewById(R.id.btn_cvnDatePopWindom_sure).setOnClickListener(this);
        view.findViewById(R.id.img_cvnDatePopWindom_close).setOnClickListener(this);

        edMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The month field gives up focus after exactly two characters. Typing "0" and then
                // "5" gives "05" and moves the cursor to the year field.
                if (temp.length() == 2) {
                    edYear.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before every click is handled, whichever view was clicked.
        MyUtilss.tohideSoftInputFromWindow(activity);
        switch (v.getId()) {
            case R.id.btn_cvnDatePopWindom_sure:
                getData();
                break;
            case R.id.img_cvnDatePopWindom_close:
                cvnDatePwindom.dismiss();
                break;
            case R.id.tv_cvnDatePopWindom_sendCode:
                // The phone number is read from the card again on each send. If bean is null, the
                // earlier value is kept, and when that value is empty or null no code is
                // requested.
                if (bean != null)
                    phoneNum = bean.getPhoneNo();
                if (!StringUtils.stringIsNull(phoneNum)) {
                    verImpl.sendCode(phoneNum, "Forget");
                }
                break;
        }
    }

    /**
     * Copies the card fields from bean, then checks the expiry and CVN entries in order. Each
     * check shows only the first failure it finds, and the bind request is posted only when all of
     * them pass.
     */
    private void getData() {
        if (bean != null) {
            cardNum1 = bean.getAcctNo();
            bankName = bean.getBankName();
            acctType = bean.getAcctType();
            zd_date = bean.getZd_date();
            hk_date = bean.getHk_date();
            phoneNum = bean.getPhoneNo();
        }
        int current_year = Calendar.getInstance().get(Calendar.YEAR);//当前年
        String y = String.valueOf(current_year);
        // For a four-digit current year, substring(2) keeps its last two digits. The typed year is
        // compared with that two-digit number further down.
        String substring = y.substring(2, y.length());
        String year = edYear.getText().toString();
        String month = edMonth.getText().toString();

        // Joins the year text and then the month text. A year entry "YY" and a month entry "MM"
        // give "YYMM", and this string is sent as ValidPeriod.
        validityDate = edYear.getText().toString() + edMonth.getText().toString();

        // Rejects the entry when year and month together have fewer than four characters.
        // Single-digit entries such as "5" and "7" give "57" and fail here.
        if (StringUtils.stringIsNull(validityDate) || validityDate.length() < 4) {
            T.showCustomeShort("请输入信用卡有效期(格式:mmyy)");
        }else if (Integer.valueOf(year) < Integer.valueOf(substring)){
            T.showCustomeShort("信用卡的年不正确");
        } else if (Integer.valueOf(month) > 12 || Integer.valueOf(month) <= 0) {
            T.showCustomeShort("信用卡的月不正确");
        } else {
            cvv2 = edCVV2.getText().toString();

            verCode = edVerCode.getText().toString();
            // The CVN must be exactly three characters. An empty entry gets its own message, and
            // "12" or "1234" get the length message.
            if (StringUtils.stringIsNull(cvv2)) {
                T.showCustomeShort("请输入CVN");

            } else if (cvv2.length() != 3) {
                T.showCustomeShort("输入的CVN位数不正确");
            } else {
                // Only this variant of the bind request is started from the confirm button.
                this.addBankCard_tl();
            }
        }
    }

    /**
     * Posts the same Bind_CreditCard body as addBankCard_tl, but handles the response itself. It
     * stores the model and the card id for the later steps, closes the popup, and then starts
     * either the first-pay code dialog or PayBindOrderFive.
     */
    private void addBankCard() {
        dialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("BankCard", cardNum1);
        obj.put("Phone", phoneNum);
        obj.put("Cvn2", cvv2);
        obj.put("ValidPeriod", validityDate);
        obj.put("BillDate", zd_date);
        obj.put("DueDate", hk_date);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.Bind_CreditCard), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("Bind_CreditCard", result);
                dialog.dismissLoadingDialog();

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The top-level Code is read with optInt, so a missing Code is read as 0
                    // before isSuccessCode00 judges it.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        AddBankModel info = gson.fromJson(result, AddBankModel.class);
                        addBankModel = info;
                        // bankCID must be stored before branching, because GhtFiveKC and the
                        // code-confirmation requests read it from the field.
                        bankCID=info.getData().getM_values().getCId();
                        if (UserUtils.isSuccessNet(activity, info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                // A NeedSms value of "0" opens the first-pay code dialog. Any
                                // other value, including null, starts the PayBindOrderFive
                                // request.
                                if ("0".equals(info.getData().getM_values().getNeedSms())) {
                                    cvnDatePwindom.dismiss();
                                    isSendCode_YinLian(info);
                                } else {
                                    cvnDatePwindom.dismiss();
                                    GhtFiveKC();
                                }

                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }

                    } else {
                        UserUtils.showMsg(activity,jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试");

            }

        });
    }
    private ChannelTradeUtils channelTradeUtils ;
    /**
     * The trade type that addBankCard_tl passes to commonTrade together with the returned card id.
     */
    private final int TRADE_BIND_CREDITCARD = 102;

    /**
     * 增加信用卡
     */
    private void addBankCard_tl() {
        // The form is built from the bean fields copied in getData, together with the validated
        // CVN and validity string. The user id comes from shared preferences and is not taken from
        // the card.
        dialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("BankCard", cardNum1);
        obj.put("Phone", phoneNum);
        obj.put("Cvn2", cvv2);
        obj.put("ValidPeriod", validityDate);
        obj.put("BillDate", zd_date);
        obj.put("DueDate", hk_date);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.Bind_CreditCard), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("Bind_CreditCard", result);
                // The loading dialog is dismissed before parsing, so it is already closed on every
                // branch that follows, including a JSONException.
                dialog.dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // When the top-level Code is not a success code, the response's Data text is
                    // shown as the message.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        // This local bean hides the card field of the same name inside this
                        // callback.
                        ChannelTradeCommonBean bean = gson.fromJson(result, ChannelTradeCommonBean.class);
                        if (UserUtils.isSuccessNet(activity, bean)) {
                            // Hands the whole parsed response, the trade type and the
                            // server-assigned card id to ChannelTradeUtils, which carries on with
                            // the rest of the bind flow.
                            channelTradeUtils.commonTrade(bean, TRADE_BIND_CREDITCARD,bean.getData().getM_values().getCId());
                        } else {
                            UserUtils.showMsg(activity,"操作超时");
                        }

                    } else {
                        UserUtils.showMsg(activity,jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试");

            }

        });
    }

    private MyDialogUtil dialog;

    /**
     * The server's Data text is shown first, whatever the code. Only a success code switches the
     * button text and starts the countdown.
     */
    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dialog.dismissLoadingDialog();
        T.showCustomeOk(info.getData());

        if (UserUtils.isSuccessNet(activity, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                tvSendCode.setText("已发送");
                // Counts down 180000 ms in 1000 ms steps, which is 180 ticks, on tvSendCode.
                sms = new SmsCodeCount(tvSendCode, 180000, 1000);
                sms.start();
            }else {
                T.showCustomeFail(info.getData());
            }
        }
    }

    /**
     * Resets the send-code view's text, colour and enabled state, hides it, and reports a timeout.
     */
    @Override
    public void verifyFail() {
        dialog.dismissLoadingDialog();
        tvSendCode.setText("重新发送");
        tvSendCode.setTextColor(activity.getResources().getColor(R.color.black));
        tvSendCode.setEnabled(true);
        tvSendCode.setVisibility(View.GONE);
        T.showCustomeShort(activity.getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        dialog.showLoadingDialog();
    }


    /**
     * Closes the popup and notifies the listener only when both the network check and the
     * three-argument code check pass. That code check is given the activity and the response's
     * Data text.
     */
    @Override
    public void doBankCardSuccess(CommonModel info) {
        dialog.dismissLoadingDialog();
        if (UserUtils.isSuccessNet(activity, info)) {
            if (UserUtils.isSuccessCode00(activity, info.getCode(), info.getData())) {
                cvnDatePwindom.dismiss();
                listener.update();
            }
        }

    }

    @Override
    public void doBankCardFail() {
        dialog.dismissLoadingDialog();
        T.showCustomeShort(activity.getString(R.string.operation_timed_out));

    }

    @Override
    public void doBankCardLoading() {
        dialog.showLoadingDialog();
    }


    /**
     * The card being completed. It may be null, so onClick and getData check it before reading it.
     */
    private BankCardInfo.BankCardBean bean;
    private SmsCodeCount sms;
    private String orderId, msg;
    FirstpayGetCodeDialog firstpayGetCodeDialog;
    GetcodeDialog getcodeDialog;
    /**
     * Prepares the generic code dialog. A type 2 click submits the typed code through clickSubmit,
     * and type 1 does nothing here. The dialog is kept in a field because clickSubmit marks and
     * dismisses it.
     */
    private void isSendCode(AddBankModel data){
        getcodeDialog = new GetcodeDialog(activity, "");
        getcodeDialog
                .setmOnclickListener(new GetcodeDialog.ClickSureListener() {
                    @Override
                    public void onClick(int type, String code) {
                        // 2：提交输入的验证码
                        switch (type) {
                            case 1:
                                break;
                            case 2:
                                clickSubmit(data, code);
                                break;
                        }
                    }
                });
    }

    /**
     * Prepares the first-pay code dialog. A type 2 click closes the dialog and then sends the
     * model and code to clickSubmit_YinLian.
     */
    private void isSendCode_YinLian(AddBankModel info){
        firstpayGetCodeDialog = new FirstpayGetCodeDialog(activity, "");
        firstpayGetCodeDialog
                .setmOnclickListener(new GetcodeDialog.ClickSureListener() {
                    @Override
                    public void onClick(int type, String code) {
                        // 2：提交输入的验证码
                        switch (type) {
                            case 1:
                                break;
                            case 2:
                                firstpayGetCodeDialog.dismissDialog();
                                clickSubmit_YinLian(info, code);
                                break;
                        }
                    }
                });
    }

    /**
     * Order id taken from a FirstPayBindOrder or PayBindOrderFive response whose NeedSms is "0".
     * It stays empty until then, and RepeatSms and ConfirmPayOrder send it together with bankCID.
     */
    private String Id="";
    /**
     * 重新发送验证码
     */
    private void clickSend(AddBankModel info) {
        // Asks the server to send the SMS code again, using only the stored uid, bankCID and Id.
        // The info argument is not read.
        dialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("CId", bankCID);
        obj.put("Id", Id);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RepeatSms), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        StringUtils.toLog("RepeatSms", result);
                        try {
                            // getString, unlike optString, throws JSONException when Data is
                            // missing, and control then goes straight to the catch.
                            JSONObject obj = new JSONObject(result);
                            int code = obj.optInt("Code");
                            String message = obj.getString("Data");
                            dialog.dismissLoadingDialog();
                            if (UserUtils.isSuccessCode00(code)) {
                                T.showCustomeOk("发送成功");
                            } else {
                                UserUtils.showMsg(activity,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        dialog.dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");

                    }
                });
    }

    /**
     * 支付绑卡：扣5元后确认订单
     *
     * @param info        接口返回的数据
     * @param code 输入框得到的数据
     */
    private void clickSubmit(AddBankModel info, String code) {
        // Confirms the pending order with the typed code. The Id and bankCID fields must already
        // hold the values from the earlier steps.
        dialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("SmsCode", code);
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("Id", Id);
        obj.put("CId", bankCID);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        dialog.dismissLoadingDialog();
                        StringUtils.toLog("ConfirmPayOrder", result);

                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                                Gson gson = new Gson();
                                ConfirmPayModel info = gson.fromJson(result, ConfirmPayModel.class);
                                // The dialog is marked as paid as soon as the top-level code
                                // succeeds, before the inner checks run.
                                getcodeDialog.isPay = true;
                                if (UserUtils.isSuccessNet(activity, info)) {
                                    if (UserUtils.isSuccessCode00(info.getCode())) {
                                        getcodeDialog.dismissDialog();
                                        T.showCustomeOk("添加成功！");
                                        // On success the code dialog is closed and the card-adding
                                        // activity is finished.
                                        AppManager.getAppManager()
                                                .finishActivity(
                                                        AddBankCardAty.class);

                                    } else {
                                        // When the inner code fails, the deal message from the
                                        // response is shown and the card-adding activity is still
                                        // finished.
                                        String msg = info.getData().getM_values()
                                                .getDealMsg();
                                        T.showCustomeFail(msg);
                                        AppManager.getAppManager().finishActivity(AddBankCardAty.class);
                                    }
                                } else {
                                    T.showCustomeFail("操作超时");

                                }

                            }else {
                                // When the top-level code fails, the Data text is handed to a
                                // helper that is also given the card-adding activity class.
                                UserUtils.showMsg_addcard(activity, jsonObject.optString("Data"),
                                        AddBankCardAty.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        StringUtils.toLog("扣5元后确认订单", ex.toString());
                        dialog.dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");

                    }
                });
    }

    /**
     * 支付绑卡(首次支付)-银联验证码数据提交
     */
    private void clickSubmit_YinLian(AddBankModel info, String code) {
        dialog.showLoadingDialog();
        // The order and card ids come from the model passed in, not from the Id and bankCID
        // fields.
        AddBankModel.DataBean.ValueBean values = info.getData().getM_values();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("SmsCode", code);
        obj.put("Id", values.getId());
        obj.put("CId", values.getCId());
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.FirstPayBindOrder), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        dialog.dismissLoadingDialog();
                        StringUtils.toLog("FirstPayBindOrder", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                                Gson gson = new Gson();
                                YinLianCodeModel info = gson.fromJson(result, YinLianCodeModel.class);
                                if (UserUtils.isSuccessNet(activity, info)) {
                                    if (UserUtils.isSuccessCode00(info.getCode())) {
                                        // A NeedSms value of "0" means a second code is needed.
                                        // The new order id is stored, and the generic dialog opens
                                        // with the stored bind model.
                                        if (info.getData().getM_values().getNeedSms().equals("0")) {
                                            Id = info.getData().getM_values().getId();
                                            isSendCode(addBankModel);
                                        } else {
                                            T.showCustomeOk(info.getData().getM_values().getDealMsg());
                                            AppManager.getAppManager().finishActivity(AddBankCardAty.class);
                                        }
                                    } else {
                                        String msg = info.getData().getM_values().getDealMsg();
                                        T.showCustomeFail(msg);
                                        AppManager.getAppManager().finishActivity(AddBankCardAty.class);
                                    }
                                } else {
                                    T.showCustomeFail("操作超时");
                                }

                            } else {
                                // When the top-level code fails, the message is shown and the
                                // card-adding activity is finished as well.
                                UserUtils.showMsg(activity,jsonObject.optString("Data"));

                                AppManager.getAppManager().finishActivity(AddBankCardAty.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        StringUtils.toLog("确认银联验证码提交失败", ex.toString());
                        dialog.dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");
                    }
                });
    }


    /**
     * 扣5元绑卡
     */
    public void GhtFiveKC() {
        // Posts only the card id and user id to PayBindOrderFive. The response then chooses
        // between asking for a code and ending the flow.
        dialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("CId", bankCID);
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.PayBindOrderFive), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        dialog.dismissLoadingDialog();
                        StringUtils.toLog("PayBindOrderFive", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                                Gson gson = new Gson();
                                GhtcodeModel info = gson.fromJson(result, GhtcodeModel.class);
                                if (UserUtils.isSuccessNet(activity, info)) {
                                    if (UserUtils.isSuccessCode00(info.getCode())) {
                                        // A NeedSms value of "0" stores the returned order id for
                                        // ConfirmPayOrder and opens the generic code dialog.
                                        if ("0".equals(info.getData().getM_values().getNeedSms())) {
                                            Id = info.getData().getM_values().getId();
                                            isSendCode(addBankModel);
                                        } else {
                                            // Any other NeedSms value shows the response's Deal
                                            // text and finishes the card-adding activity.
                                            T.showCustomeLong(info.getData().getM_values().getDeal());
                                            AppManager.getAppManager().finishActivity(AddBankCardAty.class);
                                        }
                                    } else {
                                        // When the inner code fails, only the deal message is
                                        // shown, and the card-adding activity stays open.
                                        T.showCustomeLong(info.getData().getM_values().getDealMsg());
                                    }
                                } else {
                                    T.showCustomeFail("操作超时");
                                }
                            } else {
                                // When the top-level code fails, the Data text is shown and the
                                // card-adding activity is finished.
                                UserUtils.showMsg(activity,jsonObject.optString("Data"));

                                AppManager.getAppManager()
                                        .finishActivity(AddBankCardAty.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        StringUtils.toLog("请求调用扣5元接口失败", ex.toString());
                        dialog.dismissLoadingDialog();
                        T.showCustomeFail("请稍后再试！");
                    }
                });

    }

}
