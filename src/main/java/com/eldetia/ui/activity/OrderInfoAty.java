/*
 * Shows a repayment order built from intent extras and takes the user through one or two confirm
 * dialogs to a payment request, then an optional SMS code step. initView reads the serializable
 * DataBean and string extras, and isClever decides which amount rows appear. The confirm button
 * leads to isPayShow, then PackgePay posts to PayOrder. When the reply's NeedSms is "0",
 * isSendCode wires a GetcodeDialog whose actions call clickSend (RepeatSms) or clickSubmit
 * (ConfirmPayOrder). The requests share bean, orderNo (replaced by the server's OrderId) and the
 * dialog field, which isSendCode must set before clickSubmit's callback reads it.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.ApplyRepaymentInfo_New;
import com.eldetia.entity.CreditCardMainFeeInfo;
import com.eldetia.entity.GhtcodeModel;
import com.eldetia.entity.PayOrdersModel;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.view.CreditCardMainFeePayView;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.popupwindom.ShowImgPopup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class OrderInfoAty extends BaseActivity implements CreditCardMainFeePayView {

    /**
     * Filled by xUtils view injection from the layout ids; several of these sit in rows that
     * initView shows only for certain isClever values.
     */
    @ViewInject(R.id.titlebar_orderInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_orderInfo_orderNo)
    private TextView tvOrderNo;
    @ViewInject(R.id.tv_orderInfo_cardNo)
    private TextView tvCardNo;
    @ViewInject(R.id.tv_orderInfo_orderAmount)
    private TextView tvOrderAmount;
    @ViewInject(R.id.tv_orderInfo_change)
    private TextView tvChange;
    @ViewInject(R.id.tv_orderInfo_reserved)
    private TextView tvReserved;
    @ViewInject(R.id.tv_orderInfo_total_charge)
    private TextView tvTotal;

    /**
     * Container of the paid amount; made visible only when isClever is 0 or 1.
     */
    @ViewInject(R.id.paid_ll)
    private LinearLayout paid_LL;

    @ViewInject(R.id.tv_orderInfo_paid)
    private TextView tv_Paid;

    @ViewInject(R.id.reserved_ll)
    private LinearLayout reserved_ll;

    @ViewInject(R.id.total_ll)
    private LinearLayout total_ll;

    private ShowImgPopup imgPopup;
    /**
     * These empty defaults survive only if getIntent() returns null; otherwise getStringExtra
     * overwrites them and yields null for any missing extra.
     */
    private String orderNo = "";
    private String cardNo = "";
    private String applyAmount = "";
    private String changeAmount = "";
    private String reservedAmount = "";
    private String totalAmount = "";
    /**
     * Sent as "PayType" in PackgePay; every click path in this class sets it to "Bank" first.
     */
    private String PayType="Bank";
    /**
     * Last four characters of cardNo, for example "6222020212341234" gives "1234".
     */
    private String cardNo_w4;
    /**
     * Created in isSendCode and read later inside clickSubmit's callback (isPay, dismissDialog),
     * so it is non-null only after the SMS step has started.
     */
    GetcodeDialog dialog;
    private String msg;
    private String payTypeTitle;
    /**
     * -1 when the extra is absent; 0 and 1 pick the visible rows and whether a balance warning is
     * shown.
     */
    private int isClever=-1;
    /**
     * Starts as an empty DataBean and is replaced by the "bankCardInfo" extra; its ids fill the
     * bodies of all three requests.
     */
    ApplyRepaymentInfo_New.DataBean bean=new ApplyRepaymentInfo_New.DataBean();
    @Override
    protected int getContentView() {
        return R.layout.aty_order_info_layout;
    }

    @Override
    protected void initView() {
        // Registers with ActivityCollector so a later ActivityCollector.finishAll (as
        // PayPwdActivity calls) closes this screen too.
        ActivityCollector.addActivity(this);
        title.setActName("订单支付");
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            bean = (ApplyRepaymentInfo_New.DataBean) intent.getSerializableExtra("bankCardInfo");
            orderNo = intent.getStringExtra("orderNo");
            cardNo = intent.getStringExtra("bankNo");
            applyAmount = intent.getStringExtra("applyAmount");
            changeAmount = intent.getStringExtra("tax");
            reservedAmount = intent.getStringExtra("reserved_money");
            // Taken from the bean rather than an extra; concatenating "" turns whatever getTotal
            // returns into text.
            totalAmount=bean.getTotal()+"";
            isClever=intent.getIntExtra("isClever",-1);
            // Requires bankNo to hold at least four characters, since the start index is length
            // minus four.
            cardNo_w4 = cardNo.substring(cardNo.length() - 4, cardNo.length());

        }
        tvOrderNo.setText(orderNo);
        tvCardNo.setText(cardNo);
        tvOrderAmount.setText(applyAmount + "元");
        tvChange.setText(changeAmount + "元");
        // isClever 0 shows reserved, total and paid rows; 1 shows total and paid only; any other
        // value leaves those rows as the layout defines them.
        if (isClever==0){
            reserved_ll.setVisibility(View.VISIBLE);
            total_ll.setVisibility(View.VISIBLE);
            tvReserved.setText(reservedAmount + "元");
            tvTotal.setText(totalAmount + "元");
            paid_LL.setVisibility(View.VISIBLE);
            tv_Paid.setText(bean.getDfTotal() + "元");

        }else if (isClever==1){
            // This branch writes bean.getTotal() directly instead of totalAmount, which holds the
            // same value as text.
            total_ll.setVisibility(View.VISIBLE);
            tvTotal.setText(bean.getTotal() + "元");
            paid_LL.setVisibility(View.VISIBLE);
            tv_Paid.setText(bean.getDfTotal() + "元");
        }
    }

    /**
     * xUtils binds this private method to the confirm button's click.
     */
    @Event(value = {R.id.btn_orderInfo_sure})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_orderInfo_sure:
                // Only for isClever 0 does the user first see a warning that the card balance must
                // exceed totalAmount; either path then sets PayType and opens the pay
                // confirmation.
                if (isClever==0){
                    new AlertDialog(this).builder().setTitle("提示")
                            .setMsg("请确保卡内余额在"+totalAmount+"元之上")
                            .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayType="Bank";
                            isPayShow();

                        }
                    }).show();
                }else {
                    PayType="Bank";
                    isPayShow();
                }


                break;
        }
    }

    /**
     * Opens ShowMsgActivity with action "wu_ka_pay_tax" and payType "wuka"; every caller in this
     * class passes "00" as type.
     */
    private void toShowPayResult(String code, String msg,String type, String orderNo) {
        Intent it = new Intent(OrderInfoAty.this, ShowMsgActivity.class);
        it.setAction("wu_ka_pay_tax");
        it.putExtra("code", code);
        it.putExtra("msg", msg);
        it.putExtra("type",type);
        it.putExtra("orderNo", orderNo);
        it.putExtra("payType","wuka");
        startActivity(it);
    }

    /*弹出提示框*/
    private void isPayShow() {
        // Second confirmation; the cancel listener is empty, so cancelling just closes the dialog
        // and leaves the screen unchanged.
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("确认立即支付")
                .setPositiveButton("支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeTitle="无卡快捷";
                PackgePay();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 快捷支付和网关支付
     */
    private void PackgePay() {
        // The loading dialog opened here is dismissed in both the success and error callbacks.
        showLoadingDialog("提交中...");
        // Body fields come from bean; PayType is "Bank" on every path into this method.
        Map<String, Object> obj = new HashMap<>();
        obj.put("PayType",PayType);
        obj.put("Id",bean.getId());
        obj.put("UId", bean.getUId());
        obj.put("CId", bean.getCId());
        obj.put("TradeState", bean.getTradeState());
        obj.put("TradeType", bean.getTradeType());
        MyXUtil.post(Util.addTokenForUrl(NewUrls.PayOrder), obj,new MyHttpCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                StringUtils.toLog("PayOrder",data);
                dismissLoadingDialog();
                try {
                    final JSONObject jsonObject = new JSONObject(data);
                    // The code is checked on the raw JSON first (optInt gives 0 when "Code" is
                    // absent), then again after Gson parsing through isSuccessNet and
                    // isSuccessCode00; each failure shows the "Data" text or a timeout toast.
                    int code = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(code)) {
                        Gson gson = new Gson();
                        PayOrdersModel info = gson.fromJson(data,PayOrdersModel.class);
                        if (UserUtils.isSuccessNet(OrderInfoAty.this,info)) {
                            if (UserUtils.isSuccessCode00(info.getCode())){
                                PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();
                                // orderNo now holds the server's OrderId, and both later result
                                // screens, including the one from clickSubmit, receive this value.
                                orderNo=values.getOrderId();
                                // NeedSms "0" leads to the SMS code dialog; any other value treats
                                // the order as submitted and opens the result screen straight
                                // away.
                                if ("0".equals(values.getNeedSms())){
                                    isSendCode(info);
                                }else {
                                    T.showCustomeOk("提交成功");
                                    toShowPayResult(String.valueOf(info.getCode()),"订单已提交，支付中！（结果在订单记录查询）","00",orderNo);
                                }
                            }else {
                                UserUtils.showMsg(OrderInfoAty.this, jsonObject.optString("Data"));
                            }
                        }else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        UserUtils.showMsg(OrderInfoAty.this, jsonObject.optString("Data"));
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

    private void isSendCode(final PayOrdersModel info) {
         // Kept in the field so clickSubmit's callback can update and dismiss it; type 1 resends
         // the code, type 2 submits the entered code, and other types do nothing.
         dialog=new GetcodeDialog(this,"");
        dialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type,String code) {
                if (type==1){
                    clickSend(info);
                }else if (type==2){
                    clickSubmit(info,code);
                }
            }
        });
    }
    /**
     * RepeatSms 重新发送接口
     * CId    Long   申请单支付信息ID
     * UId 	  Long 	 申请还款用户ID
     * Id  	  Long 	 银行卡ID
     */
    private void clickSend(PayOrdersModel info) {
        PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();

        JSONObject obj = new JSONObject();
        try {
            // Unlike PayOrder and ConfirmPayOrder, Id here comes from bean.getBId(), and UId is
            // read from shared preferences key "uid" rather than the bean.
            obj.put("CId", bean.getCId());
            obj.put("Id", bean.getBId());
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RepeatSms), obj,new MyHttpCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject obj = new JSONObject(data);
                    int code = obj.optInt("Code");
                    // getString throws when "Data" is absent, which jumps to the catch block and
                    // skips the dismiss and toast below.
                    String message = obj.getString("Data");
                    dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showInCenterShort("发送成功");
                    } else {
                        UserUtils.showMsg(OrderInfoAty.this, message);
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
     * ConfirmPayOrder 确认支付接口
     * CId      Long    申请还款Id
     * UId 	    Long 	用户Id
     * Id 	    Long 	银行卡Id
     * SmsCode 	String 	短信验证码
     */
    private void clickSubmit(PayOrdersModel info, final String code) {
        // Shown here and dismissed first thing in both callbacks.
        showLoadingDialog();
        PayOrdersModel.DataBean.MValuesBean values = info.getData().getM_values();

        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            // Id is bean.getId(), the same value PackgePay sent, together with the SMS code the
            // dialog passed in.
            obj.put("Id", bean.getId());
            obj.put("SmsCode", code);
            obj.put("CId", bean.getCId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj,new MyHttpCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                // Set on every successful HTTP response, before any code check.
                dialog.isPay=true;
                StringUtils.toLog("ConfirmPayOrder",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(code)) {
                        Gson gson = new Gson();
                        GhtcodeModel info = gson.fromJson(result, GhtcodeModel.class);

                        if (UserUtils.isSuccessNet(OrderInfoAty.this, info)) {
                            // Success opens the result screen with the OrderId saved from the
                            // PayOrder reply.
                            if (UserUtils.isSuccessCode00(info.getCode()))
                            {
                                toShowPayResult(String.valueOf(info.getCode()),"订单已提交，支付中！（结果在订单记录查询）","00",orderNo);
                            } else {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    // On a business failure the message comes from
                                    // Data.m_values.dealMsg; the dialog, this screen and
                                    // ApplyRepaymentAty are then all closed.
                                    String msg = obj.optJSONObject("Data").optJSONObject("m_values").optString("dealMsg");
                                    T.showCustomeFail(msg);
                                    dialog.dismissDialog();
                                    OrderInfoAty.this.finish();
                                    AppManager.getAppManager().finishActivity(ApplyRepaymentAty.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        // Raw code failure closes the SMS dialog and hands the message, plus this
                        // class and ApplyRepaymentAty, to UserUtils.showMsg_Order.
                        dialog.dismissDialog();
                        UserUtils.showMsg_Order(OrderInfoAty.this, jsonObject.optString("Data"), OrderInfoAty.class, ApplyRepaymentAty.class);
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
     * CreditCardMainFeePayView callback: success only clears the loading dialog.
     */
    @Override
    public void feePaySuccess(CreditCardMainFeeInfo info) {
        dismissLoadingDialog();
    }

    @Override
    public void feePayFail() {
        dismissLoadingDialog();
        toShowPayResult("01","交易超时,交易状态未知","00","");
    }


    @Override
    public void feePayLoading() {
        showLoadingDialog();
    }


    @Override
    protected void onDestroy() {
        // Dismisses imgPopup if one exists and drops the reference.
        super.onDestroy();
        if (imgPopup != null) {
            imgPopup.dismiss();
            imgPopup = null;
        }
    }


}
