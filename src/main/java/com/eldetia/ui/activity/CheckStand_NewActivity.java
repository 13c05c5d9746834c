/*
 * Screen where the user enters an amount to collect onto the bank card passed in the intent, picks
 * one of two channels, confirms the fee and a password, and then places the order with the server.
 * initView loads the rate table and checks whether the card supports the hf channel. A tap on a
 * channel row sets channelType, and getData then checks the amount and shows the fee. Confirming
 * the fee opens the password dialog, whose sure() callback sends the flow to the ght or the hf
 * request chain. Each chain first creates an order and then confirms it, in some cases after an
 * SMS code dialog. cashAmount, password, channelType, bankCardBean and rateBean are set by earlier
 * steps and read by the network callbacks that come after them.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.HfPayOrdersModel;
import com.eldetia.entity.HfSureOrdersodel;
import com.eldetia.entity.NoCardModel;
import com.eldetia.entity.PayOrdersModel;
import com.eldetia.entity.RateBean;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.gloabl.PermissionSetting;
import com.eldetia.model.YinLianCodeModel;
import com.eldetia.presenter.PayListener;
import com.eldetia.ui.dialog.FirstpayGetCodeDialog;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.T;
import com.eldetia.utils.SystemUtil;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.PassWdDialog;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PayListener lets PassWdDialog report the entered password through sure(), which continues the
 * order flow.
 */
public class CheckStand_NewActivity extends BaseActivity implements PayListener {
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.tv_sk_account)
    TextView tvSkAccount;
    @Bind(R.id.tv_sk_yuan)
    TextView tvSkYuan;
    @Bind(R.id.cashin_amount_edit)
    EditText cashinAmountEdit;
    @Bind(R.id.ght_cash_rate_tv)
    TextView ghtCashRateTv;
    @Bind(R.id.ght_cash_rate_ll)
    LinearLayout ghtCashRateLl;
    @Bind(R.id.yb_cash_rate_tv)
    TextView ybCashRateTv;
    @Bind(R.id.yb_cash_rate_ll)
    LinearLayout ybCashRateLl;
    @Bind(R.id.hf_cash_rate_tv)
    TextView hfCashRateTv;
    @Bind(R.id.hf_cash_rate_ll)
    LinearLayout hfCashRateLl;
    /**
     * 0 selects the ght chain and 1 the hf chain. It is written only in onViewClicked and read
     * again in sure(), so its value at the tap decides which chain runs.
     */
    private int channelType = 0;
    /**
     * Card chosen earlier, read from the "bankCardInfo" extra. Its bank code and id go into every
     * request this screen sends.
     */
    BankCardInfo1.DataBean.$valuesBean bankCardBean;
    private PassWdDialog mPassWdDialog;
    /**
     * Filled by getRate's response. Until then getData refuses to quote a fee.
     */
    RateBean rateBean;
    /**
     * Amount in whole yuan, parsed in getData and sent as "Money" by both order-creation requests.
     */
    int cashAmount = 0;
    /**
     * Kept as fields so the confirm callbacks can close the code dialog once the server answers.
     */
    GetcodeDialog dialog, hfDialog;
    FirstpayGetCodeDialog firstpayGetCodeDialog;
    /**
     * Holds the raw password from sure(). It is hashed with md5Password only when it is put into a
     * request body.
     */
    private String password = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_checkstand_layout;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        // Binding must happen before title or any other bound view is used below.
        ButterKnife.bind(this);
        title.setActName("我的收款");
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        // Both requests read data that depends on the intent: the card for checkChannel, and it
        // also gates the rate lookup.
        if (intent != null) {
            bankCardBean = (BankCardInfo1.DataBean.$valuesBean) intent.getSerializableExtra("bankCardInfo");
            getRate();
            checkChannel();
        }
        mSetting = new PermissionSetting(this);
        // From API 23 on, READ_PHONE_STATE must be granted at runtime, so the brand is saved only
        // after the grant. Older versions grant it at install and save it at once.
        if (Build.VERSION.SDK_INT >= 23) {//6.0以上的SDK
            requestPermission_phonestate("android.permission.READ_PHONE_STATE");
        } else {
            getDeviceBrand();
        }
    }

    private PermissionSetting mSetting;

    /**
     * Stores the device brand under "deviceBrand". clickSubmit_hf later reads it to choose how to
     * open the payment page.
     */
    private void getDeviceBrand() {
        MApplication.mSharedPref.putSharePrefString("deviceBrand", SystemUtil.getDeviceBrand());
    }

    /**
     * The rationale is null, so no explanation is shown before the system prompt.
     */
    private void requestPermission_phonestate(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .rationale(null)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        getDeviceBrand();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Once the user has chosen never to be asked again, the prompt can no
                        // longer appear, so the permission settings screen is offered instead.
                        if (AndPermission.hasAlwaysDeniedPermission(CheckStand_NewActivity.this, permissions)) {
                            mSetting.showSetting(permissions);
                        } else {
                            // Asks again, but only for the first denied permission, and repeats
                            // until it is granted or always denied.
                            requestPermission_phonestate(permissions.get(0));
                        }
                    }
                }).start();
    }

    @OnClick({R.id.ght_cash_rate_ll, R.id.hf_cash_rate_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ght_cash_rate_ll:
                channelType = 0;
                getData();
                break;
            case R.id.hf_cash_rate_ll:
                channelType = 1;
                getData();
                break;
        }
    }

    /**
     * Validates the amount and the rates, then shows the fee quote. Each failing check shows a
     * message and stops, so no dialog opens.
     */
    private void getData() {
        if (StringUtils.isStringNull(cashinAmountEdit.getText().toString())) {
            T.showCustomeFail("请输入收款金额");
        } else {
            // The text is parsed as a whole number, so an entry of "150" gives cashAmount 150.
            cashAmount = Integer.parseInt(cashinAmountEdit.getText().toString());
            // The accepted range is 100 to 10000 inclusive. 100 and 10000 pass, while 99 and 10001
            // are refused.
            if (cashAmount < 100) {
                T.showCustomeFail("收款金额不能小于100元");
            } else if (cashAmount > 10000) {
                T.showCustomeFail("收款金额不能大于10000元");
            } else if (rateBean == null || rateBean.getData() == null) {
                // Until the rates have arrived no fee can be shown, so they are asked for again.
                T.showCustomeFail("费率查询失败，请稍后再试");
                getRate();
            } else {
                // The rate and the net amount come from the selected channel. With another
                // channelType they stay 0.0 and the empty string.
                String txt = "";
                double rate = 0.00;
                if (channelType == 0) {
                    rate = rateBean.getData().getCRate();
                    // Net payout is the amount minus the percentage fee minus a flat 2. For
                    // example, 1000 at a CRate of 0.6 gives 1000 - 6 - 2 = 992.0 before
                    // formatting.
                    txt = UserUtils.keepTwoDecimals(cashAmount - (cashAmount * (rateBean.getData().getCRate() / 100)) - 2);
                } else if (channelType == 1) {
                    rate = rateBean.getData().getHfCRate();
                    txt = UserUtils.keepTwoDecimals(cashAmount - (cashAmount * (rateBean.getData().getHfCRate() / 100)) - 2);
                }
                // Only the positive button moves the flow on. The negative button's handler is
                // empty, so cancelling just closes the quote and keeps all state.
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("提示：本次交易费率为：" + rate + "%，到账将再收取2元结算手续费，实际到账金额为：" + txt)
                        .setPositiveButton("确定", new View.OnClickListener() {//确认交易
                            @Override
                            public void onClick(View v) {
                                // The password dialog shows the amount with a ¥ symbol.
                                // Registering this activity as its listener is what routes the
                                // entered password to sure().
                                mPassWdDialog = PassWdDialog.getInstance(CheckStand_NewActivity.this, "" + cashAmount, "¥");
                                mPassWdDialog.setPayListener(CheckStand_NewActivity.this);//添加监听器回调
                                mPassWdDialog.show();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    }

    /**
     * 查询费率等级
     */
    private void getRate() {
        // Requests the rates for the user's grade, stored under "sort". A successful reply fills
        // rateBean and shows both channel rates. On an error only the base handler runs, so
        // rateBean stays null and getData asks again.
        JSONObject obj = new JSONObject();
        try {
            obj.put("GradeType", MApplication.mSharedPref.getSharePrefString("sort"));//type
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryShareConfigByGrade), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.i("QueryShareConfigByGrade", result);
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when "Code" is missing or not a number. That value then goes
                    // through the same success check.
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        rateBean = gson.fromJson(result, RateBean.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, rateBean)) {
                            ghtCashRateTv.setText(UserUtils.keepTwoDecimals(rateBean.getData().getCRate()));
                            hfCashRateTv.setText(UserUtils.keepTwoDecimals(rateBean.getData().getHfCRate()));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 检查渠道是否支持用户选择的银联渠道
     */
    private void checkChannel() {
        // The loading dialog shown here is dismissed in both the success and the error callbacks.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("bankCode", bankCardBean.getBankCode());//银行代号
            obj.put("cardType", 2);//卡类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.BankConfigQueryBankConfig), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("BankConfigQueryBankConfig", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = jsonObject.optInt("Code");
                    // The hf row is revealed only when the reply has a success code and its raw
                    // text contains "Hf" anywhere. Otherwise its visibility is left as it was.
                    if (UserUtils.isSuccessCode00(i) && result.contains("Hf")) {
                        hfCashRateLl.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The password dialog is dismissed and its reference dropped before the order is sent, so a
     * new one is built on the next confirm.
     */
    @Override
    public void sure(String pwd) {
        mPassWdDialog.dismiss();
        mPassWdDialog = null;
        password = pwd;
        if (channelType == 0) {
            submitOrders_ght();
        } else if (channelType == 1) {
            submitOrders_hf();
        }
    }

    /**
     * Cancelling or closing the password dialog does nothing here, so the amount and channel stay
     * as selected.
     */
    @Override
    public void cacel() {

    }

    @Override
    public void close() {

    }

    /**
     * ght通道提交账单
     */
    private void submitOrders_ght() {
        // Creates a CashOut order for the ght channel. The reply's NeedSms decides the next step:
        // "10" goes to the bind-code dialog, "0" to the SMS-code dialog, and any other value
        // confirms at once with no code.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("Money", cashAmount);//金额
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));//uid
            obj.put("CId", bankCardBean.getId());//银行卡cid
            obj.put("TradeType", "CashOut");//交易类型
            obj.put("PayPass", MyMdFivePassword.md5Password(password));//交易密码
            obj.put("payType", "Bank");//支付类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.Payment), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("Payment", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        PayOrdersModel info = gson.fromJson(result, PayOrdersModel.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, info)) {
                            PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                if ("10".equals(values.getNeedSms())) {//银联，需要发送验证码
                                    isSendCode_YinLian(info);
                                } else if ("0".equals(values.getNeedSms())) {//0-需要发短信
                                    /**
                                     * 需要发送验证码
                                     */
                                    isSendCode(info);
                                } else {//直接提交
                                    // An empty code makes clickSubmit_ght leave SmsCode out of the
                                    // confirm request.
                                    clickSubmit_ght(info, "");
                                }
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        // On a failure code, the reply's "Data" field is shown to the user as the
                        // message.
                        String msg = jsonObject.optString("Data");
                        UserUtils.showMsg(CheckStand_NewActivity.this, msg);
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
     * 银联，需要发送验证码
     */
    private void isSendCode_YinLian(PayOrdersModel info) {
        // Builds the code dialog and its listener. Only action 2 submits the code, and action 1 is
        // ignored.
        firstpayGetCodeDialog = new FirstpayGetCodeDialog(CheckStand_NewActivity.this, "");
        firstpayGetCodeDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int what, String code) {
                switch (what) {
                    case 1:
                        break;
                    case 2://确认提交
                        clickSubmit_YinLian(info, code);
                        break;
                }
            }
        });
    }

    /**
     * 银联提交
     */
    private void clickSubmit_YinLian(PayOrdersModel info, String code) {
        // Confirms the card binding with the SMS code. On success it calls submitOrders_ght again
        // with the same cashAmount and password. That creates a fresh order, whose NeedSms then
        // picks the next step.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankCardBean.getId());//银行卡cid
            obj.put("Id", info.getData().getM_values().getId());//订单号
            obj.put("SmsCode", code);//验证码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayBindOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The dialog is closed before the reply is checked, so a wrong code also closes
                // it.
                firstpayGetCodeDialog.dismissDialog();
                dismissLoadingDialog();
                StringUtils.toLog("ConfirmPayBindOrder", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        YinLianCodeModel info = gson.fromJson(data, YinLianCodeModel.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())) {
                                submitOrders_ght();
                            }
                        } else {
                            T.showCustomeFail("操作超时！");
                        }
                    } else {
                        String msg = jsonObject.optString("Data");
                        // On a failure code the message is shown through showMsg_addcard with
                        // NoCardAty as its target.
                        UserUtils.showMsg_addcard(CheckStand_NewActivity.this, msg, NoCardAty.class);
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
     * 需要发送验证码
     */
    private void isSendCode(PayOrdersModel info) {
        dialog = new GetcodeDialog(CheckStand_NewActivity.this, "");
        dialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int what, String code) {
                switch (what) {
                    case 1:
                        break;
                    case 2://确认提交
                        clickSubmit_ght(info, code);
                        break;
                }
            }
        });
    }

    /**
     * 确认账单
     */
    private void clickSubmit_ght(PayOrdersModel info, String code) {
        // Confirms a ght order by its id. SmsCode is added only for a non-empty code, so the
        // direct path sends no code field.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankCardBean.getId());//银行卡cid
            obj.put("Id", info.getData().getM_values().getId());//订单号
            if (!code.equals("")) {
                obj.put("SmsCode", code);//验证码
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // no code dialog exists when the order was submitted directly
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        NoCardModel info = gson.fromJson(result, NoCardModel.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, info)) {
                            // A confirmed order ends the flow with a success message through
                            // showMsgFinishAll.
                            UserUtils.showMsgFinishAll(CheckStand_NewActivity.this, "提交成功");
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        String msg = jsonObject.optString("Data");
                        UserUtils.showMsg(CheckStand_NewActivity.this, msg);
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
     * hf通道提交账单
     */
    private void submitOrders_hf() {
        // Creates an HfCashOut order. Only a NeedSms of "1" leads to the code dialog. Any other
        // value shows the reply's "Data" text and stops there.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("Money", cashAmount);
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankCardBean.getId());
            obj.put("TradeType", "HfCashOut");
            obj.put("PayPass", MyMdFivePassword.md5Password(password));
            obj.put("payType", "Bank");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.CashOutHfCashOut), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("CashOutHfCashOut", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        HfPayOrdersModel info = gson.fromJson(result, HfPayOrdersModel.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, info)) {
                            if (info.getData().getM_values().getNeedSms().equals("1")) {
                                isSendCode_Hf(info);
                            } else {
                                String msg = jsonObject.optString("Data");
                                UserUtils.showMsg(CheckStand_NewActivity.this, msg);
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        String msg = jsonObject.optString("Data");
                        UserUtils.showMsg(CheckStand_NewActivity.this, msg);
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
     * 需要发送验证码
     */
    private void isSendCode_Hf(HfPayOrdersModel info) {
        // Works like isSendCode but stores the dialog in hfDialog, which clickSubmit_hf closes
        // when the reply arrives.
        hfDialog = new GetcodeDialog(CheckStand_NewActivity.this, "");
        hfDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int what, String code) {
                switch (what) {
                    case 1:
                        break;
                    case 2://确认提交
                        clickSubmit_hf(info, code);
                        break;
                }
            }
        });
    }

    /**
     * 确认账单
     */
    private void clickSubmit_hf(HfPayOrdersModel info, String code) {
        // Confirms an hf order with the SMS code, which is always sent here. A non-empty PayUrl in
        // the reply opens the payment page. An empty one shows a failure message.
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", bankCardBean.getId());//银行卡cid
            obj.put("Id", info.getData().getM_values().getId());//订单号
            obj.put("SmsCode", code);//验证码
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.CashOutHfConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                hfDialog.dismissDialog();
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(i)) {
                        Gson gson = new Gson();
                        HfSureOrdersodel info = gson.fromJson(result, HfSureOrdersodel.class);
                        if (UserUtils.isSuccessNet(CheckStand_NewActivity.this, info)) {
                            if (!StringUtils.isStringNull(info.getData().getM_values().getPayUrl())) {
                                String brand = MApplication.mSharedPref.getSharePrefString("deviceBrand");
                                // The brand saved at startup is compared exactly, so only the
                                // values "OPPO" and "vivo" take the toWebIntent route. Every other
                                // brand opens YjfChannelCheckAty1 with the URL in its "Url" extra.
                                if (brand.equals("OPPO") | brand.equals("vivo")) {//OPPO和vivo走toWebIntent
                                    MyUtilss.toWebIntent(CheckStand_NewActivity.this, info.getData().getM_values().getPayUrl(), "我的收款");
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(CheckStand_NewActivity.this, YjfChannelCheckAty1.class);
                                    intent.putExtra("Url", info.getData().getM_values().getPayUrl());
                                    startActivity(intent);
                                }
                            } else {
                                UserUtils.showMsg(CheckStand_NewActivity.this, "提交失败");
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        String msg = jsonObject.optString("Data");
                        UserUtils.showMsg(CheckStand_NewActivity.this, msg);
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
}
