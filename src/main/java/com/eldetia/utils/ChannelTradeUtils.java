/*
 * Runs a card-binding flow that may take one or two SMS code rounds, driven by a server bean and a
 * trade type. commonTrade records the channel id and trade type, then either requests the bind fee
 * straight away or first opens a code dialog whose confirm posts the bind commit. A successful
 * bind fee response can open a second code dialog for confirming payment. Resend and confirm
 * requests go through MyXUtil.post with a token added to the URL. Each request shows a shared
 * loading dialog and hides it in both callbacks. The fields CId, tradeType and codeDialog carry
 * state between these steps, so commonTrade must run first.
 */
package com.eldetia.utils;

import android.app.Activity;
import android.content.Intent;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.LogUtil;
import com.cc.lenovo.mylibray.util.MyDialogUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.entity.ChannelTradeCommonBean;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.AddBankCardAty;
import com.eldetia.ui.activity.ShowMsgActivity;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.view.CommonClickListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelTradeUtils {
    /**
     * Loading indicator shared by every request; each post shows it first and both onSuccess and
     * onError dismiss it.
     */
    private MyDialogUtil showDialog;
    private CommonClickListener listener;
    private Activity activity;
    /**
     * Channel id stored by commonTrade and sent as "CId" in every request body; it stays null
     * until commonTrade has run.
     */
    private String CId;
    /**
     * Stored by commonTrade and read later inside the async success callbacks of bindCardCommit
     * and confirmPay to decide the next step.
     */
    private int tradeType;
    /**
     * Of these codes, the switches in this class act only on TRADE_BIND_CREDITCARD (102); any
     * other value reaches default and nothing happens.
     */
    private final int TRADE_BIND_DEBITCARD = 100;
    private final int TRADE_ADD_DEBITCARD = 101;
    private final int TRADE_BIND_CREDITCARD = 102;
    private final int TRADE_WITHDRAW = 103;
    private final int TRADE_OPEN_UPGRADE = 104;
    private final int TRADE_PREDICT_ORDER = 105;
    private final int TRADE_CASHIN = 106;
    /**
     * Replaced by each send-code step. The commit and confirm callbacks read this field when the
     * response arrives, so they act on the most recently created dialog.
     */
    private GetcodeDialog codeDialog;
    private String orderNo;
    String name;
    String idCardNo;
    String bankNum1;
    String bankName;

    /**
     * Builds the loading dialog once for this activity, so all later requests share the same
     * indicator.
     */
    public ChannelTradeUtils(Activity activity, CommonClickListener listener) {
        this.activity = activity;
        showDialog = new MyDialogUtil(activity);
        this.listener = listener;
    }

    /**
     * Entry point. It reads m_values from the bean, then stores tradeType and CId for the
     * callbacks. For example, tradeType 102 with NeedSms "0" opens the code dialog, while NeedSms
     * null or "1" posts the bind fee request directly. Any other tradeType does nothing.
     * bean.getData() must be non-null, or this line throws.
     */
    public void commonTrade(ChannelTradeCommonBean bean, int tradeType, String CId) {
        ChannelTradeCommonBean.DataBean.MValuesBean valuesBean = bean.getData().getM_values();
        this.tradeType = tradeType;
        this.CId = CId;
        switch (this.tradeType) {

            case TRADE_BIND_CREDITCARD:

                // The null test comes before equals so a missing NeedSms does not throw. Both null
                // and any value other than "0" lead to bindCardFee.
                if (valuesBean.getNeedSms() == null) {
                    bindCardFee(valuesBean);
                } else if (valuesBean.getNeedSms().equals("0")) {
                    bindCardSendCode(valuesBean);
                } else {
                    bindCardFee(valuesBean);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts ShowMsgActivity with the "wu_ka_pay_tax" action, a fixed "wuka" payType, and the
     * given code, message, type and order number as extras.
     */
    private void toShowPayResult(String code, String msg, String type, String orderNO) {
        Intent it = new Intent(activity, ShowMsgActivity.class);
        it.setAction("wu_ka_pay_tax");
        it.putExtra("code", code);
        it.putExtra("msg", msg);
        it.putExtra("type", type);
        it.putExtra("orderNo", orderNO);
        it.putExtra("payType", "wuka");
        activity.startActivity(it);

    }

    /**
     * First SMS round, for the bind step. It creates a fresh code dialog whose listener either
     * resends the bind code or commits the bind with the entered code.
     */
    private void bindCardSendCode(final ChannelTradeCommonBean.DataBean.MValuesBean valuesBean) {
        codeDialog = new GetcodeDialog(activity, "");
        codeDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {

            @Override
            public void onClick(int type, String code) {
                // Type 1 means resend and type 2 means confirm with the entered code; any other
                // type is ignored.
                if (type == 1) {
                    repeatBindSms(valuesBean);
                } else if (type == 2) {
                    bindCardCommit(valuesBean, code);
                }
            }
        });
    }

    /**
     * Resend request for the bind code. Its body is a JSONObject, and a JSONException while
     * filling it is only printed, so the post still goes out with whatever fields were added.
     */
    private void repeatBindSms(ChannelTradeCommonBean.DataBean.MValuesBean valuesBean) {
        showDialog.showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("CId", CId);
            obj.put("Id", valuesBean.getId());
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        if (valuesBean.getChannelType().equals("Tl") || valuesBean.getChannelType().equals("Xs") || valuesBean.getChannelType().equals("Ys") || valuesBean.getChannelType().equals("Ght")) {

        } else if (valuesBean.getChannelType().equals("Hh")) {

        }
        // The token is appended by Util.addTokenForUrl before posting. The callback parses Code
        // with optInt, which yields 0 when the key is absent.
        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                showDialog.dismissLoadingDialog();
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    // getString throws when "Data" is missing. The catch below only prints the
                    // trace, so no message is shown, although the loading dialog has already been
                    // hidden.
                    String message = obj.getString("Data");
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("发送成功");
                    } else {
                        UserUtils.showMsg(activity, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showDialog.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Posts the SMS code to confirm the bind. The body is a map holding SmsCode, Id, CId and UId,
     * and the URL is chosen by channel type: Tl and Ys each use their own confirm-bind endpoint.
     */
    private void bindCardCommit(final ChannelTradeCommonBean.DataBean.MValuesBean valuesBean, String code) {
        showDialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<>();
        obj.put("SmsCode", code);
        obj.put("Id", valuesBean.getId());
        obj.put("CId", CId);
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        String url = "";
        if (valuesBean.getChannelType().equals("Tl")) {
            url = NewUrls.TlConfirmPayBind;
        } else if (valuesBean.getChannelType().equals("Xs")) {

        } else if (valuesBean.getChannelType().equals("Ys")) {
            url = NewUrls.YsConfirmPayBind;
        } else if (valuesBean.getChannelType().equals("Ght")) {

        } else if (valuesBean.getChannelType().equals("Hh")) {

        }
        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The code dialog is closed and flagged before the body is parsed, so it closes
                // whether the server accepts or rejects the code.
                codeDialog.dismissDialog();
                codeDialog.isPay = true;
                showDialog.dismissLoadingDialog();
                StringUtils.toLog("ConfirmPayBind", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        // A successful bind under trade type 102 continues to the fee step with
                        // the same values bean.
                        switch (tradeType) {

                            case TRADE_BIND_CREDITCARD:
                                bindCardFee(valuesBean);
                                break;

                            default:
                                break;
                        }
                    } else {
                        UserUtils.showMsg(activity, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showDialog.dismissLoadingDialog();
                codeDialog.isPay = true;
                codeDialog.dismissDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Requests the bind fee for CId and the current user. Tl and Ys have their own fee endpoints.
     * The response then decides whether a second SMS round is needed.
     */
    private void bindCardFee(final ChannelTradeCommonBean.DataBean.MValuesBean valuesBean) {
        showDialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<>();
        obj.put("CId", CId);
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        String url = "";
        if (valuesBean.getChannelType().equals("Tl")) {
            url = NewUrls.TlBindCardFee;
        } else if (valuesBean.getChannelType().equals("Xs")) {

        } else if (valuesBean.getChannelType().equals("Ys")) {
            url = NewUrls.YsBindCardFee;
        } else if (valuesBean.getChannelType().equals("Ght")) {

        } else if (valuesBean.getChannelType().equals("Hh")) {

        }
        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                showDialog.dismissLoadingDialog();
                StringUtils.toLog("BindCardFee", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        // The body is parsed a second time, into a bean, and
                        // UserUtils.isSuccessNet must also accept it; otherwise a timeout message
                        // is shown.
                        ChannelTradeCommonBean bean = GsonUtils.fromJson(result, ChannelTradeCommonBean.class);
                        if (UserUtils.isSuccessNet(activity, bean)) {
                            // This local variable shadows the parameter, so the next step uses the
                            // Id and channel type from this response rather than from the original
                            // request.
                            ChannelTradeCommonBean.DataBean.MValuesBean valuesBean = bean.getData().getM_values();
                            // NeedSms "0" starts the payment code round, "1" finishes with a
                            // success message and AddBankCardAty, and null or any other value
                            // reports that binding failed.
                            if (valuesBean.getNeedSms() == null) {
                                UserUtils.showMsg(activity, "绑卡失败");
                            } else if (valuesBean.getNeedSms().equals("0")) {
                                paySendCode(valuesBean);
                            } else if (valuesBean.getNeedSms().equals("1")) {
                                UserUtils.showMsg_FinishOne(activity, "添加成功", AddBankCardAty.class);
                            } else {
                                UserUtils.showMsg(activity, "绑卡失败");
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        UserUtils.showMsg(activity, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showDialog.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Second SMS round, for payment. It mirrors bindCardSendCode but routes confirm to confirmPay
     * and resend to repeatPaySms, and it replaces codeDialog with the new dialog.
     */
    private void paySendCode(final ChannelTradeCommonBean.DataBean.MValuesBean valuesBean) {
        codeDialog = new GetcodeDialog(activity, "");
        codeDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {

            @Override
            public void onClick(int type, String code) {
                if (type == 1) {
                    repeatPaySms(valuesBean);
                } else if (type == 2) {
                    confirmPay(valuesBean, code);
                }
            }
        });
    }

    /**
     * Resend request for the payment code, built the same way as repeatBindSms; it also logs the
     * raw response before parsing.
     */
    private void repeatPaySms(ChannelTradeCommonBean.DataBean.MValuesBean valuesBean) {
        showDialog.showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("CId", CId);
            obj.put("Id", valuesBean.getId());
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        if (valuesBean.getChannelType().equals("Tl") || valuesBean.getChannelType().equals("Xs") || valuesBean.getChannelType().equals("Ys") || valuesBean.getChannelType().equals("Ght")) {

        } else if (valuesBean.getChannelType().equals("Hh")) {

        }
        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                showDialog.dismissLoadingDialog();
                LogUtil.i("code", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("Code");
                    // A missing "Data" key throws here and the catch only prints the trace, so the
                    // user sees no result message.
                    String message = obj.getString("Data");
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showCustomeOk("发送成功");
                    } else {
                        UserUtils.showMsg(activity, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showDialog.dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Posts the payment SMS code. The body has the same four keys as bindCardCommit, and Tl and Ys
     * each map to their own confirm-order endpoint.
     */
    private void confirmPay(ChannelTradeCommonBean.DataBean.MValuesBean valuesBean, String code) {
        showDialog.showLoadingDialog();
        Map<String, Object> obj = new HashMap<>();
        obj.put("SmsCode", code);
        obj.put("Id", valuesBean.getId());
        obj.put("CId", CId);
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        String url = "";
        if (valuesBean.getChannelType().equals("Tl")) {
            url = NewUrls.TlConfirmPayOrder;
        } else if (valuesBean.getChannelType().equals("Xs")) {

        } else if (valuesBean.getChannelType().equals("Ys")) {
            url = NewUrls.YsConfirmPayOrder;
        } else if (valuesBean.getChannelType().equals("Ght")) {

        } else if (valuesBean.getChannelType().equals("Hh")) {

        }
        MyXUtil.post(Util.addTokenForUrl(url), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Sets the flag and closes the dialog before parsing, so the dialog is gone
                // whatever the outcome.
                codeDialog.isPay = true;
                codeDialog.dismissDialog();
                showDialog.dismissLoadingDialog();
                StringUtils.toLog("ConfirmPayOrder", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        // For trade type 102 a successful confirmation ends the flow with the
                        // success message and AddBankCardAty; other trade types do nothing here.
                        switch (tradeType) {

                            case TRADE_BIND_CREDITCARD:
                                UserUtils.showMsg_FinishOne(activity, "添加成功", AddBankCardAty.class);
                                break;

                            default:
                                break;
                        }
                    } else {
                        UserUtils.showMsg(activity, jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showDialog.dismissLoadingDialog();
                // On network failure the dialog is flagged and closed as on success, so a new
                // attempt has to start again from commonTrade.
                codeDialog.isPay = true;
                codeDialog.dismissDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }
}
