/*
 * Shows a payment summary built from intent extras and, on confirm, places a pre-order, then
 * completes it with an SMS code when the server asks for one. YsPrePay posts the stored order
 * fields; the reply's NeedSms value either goes straight to the result screen or opens the code
 * dialog. The dialog's confirm leads to YsBindCard for a BindCard trade, which on success calls
 * YsPrePay again, or to YsClickSubmit, which opens the result screen. orderNo from the pre-order
 * reply and the shared ysDialog link these requests, so YsPrePay must succeed before either
 * confirm call.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.YsPreOrderBean;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NewOrderInfoAty extends BaseActivity {


    @ViewInject(R.id.titlebar_orderInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_orderInfo_cardNo)
    private TextView tvCardNo;
    @ViewInject(R.id.tv_orderInfo_orderNo)
    private TextView tvOrderNo;
    @ViewInject(R.id.tv_orderInfo_orderAmount)
    private TextView tvOrderAmount;
    @ViewInject(R.id.tv_orderInfo_paid)
    private TextView tv_Paid;
    @ViewInject(R.id.tv_orderInfo_change)
    private TextView tvChange;
    @ViewInject(R.id.tv_orderInfo_total_charge)
    private TextView tvTotal;
    @ViewInject(R.id.tv_orderInfo_reserved)
    private TextView tvReserved;
    @ViewInject(R.id.orderNo_ll)
    LinearLayout orderNoLL;
    @ViewInject(R.id.reserved_ll)
    private LinearLayout reserved_ll;
    @ViewInject(R.id.paid_ll)
    private LinearLayout paid_LL;
    @ViewInject(R.id.total_ll)
    private LinearLayout total_ll;

    private String areaCode;
    /**
     * Raw strings copied from the intent in initView and sent unchanged in the pre-order request;
     * orderNo is filled from that request's reply instead.
     */
    private String CId, BorrowTotal, TradeType, HkDay, CleverTotal, DayTotal,orderNo, ChargeFee;
    private String channelType;
    /**
     * Defaults to 3 when the intent carries no applyType extra.
     */
    private int applyType = 3;
    /**
     * Bank card passed in by the previous screen; only its card number is shown here.
     */
    BankCardInfo1.DataBean.$valuesBean bean;
    @Override
    protected int getContentView() {
        return R.layout.aty_order_info_layout;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        title.setActName("订单支付");
        title.setCanClickDestory(this,true);
        Intent intent = getIntent();
        if (intent != null) {
            areaCode=intent.getStringExtra("AreaCode");
            CId = intent.getStringExtra("CId");
            BorrowTotal = intent.getStringExtra("BorrowTotal");
            TradeType = intent.getStringExtra("TradeType");
            HkDay = intent.getStringExtra("HkDay");
            CleverTotal = intent.getStringExtra("CleverTotal");
            DayTotal = intent.getStringExtra("DayTotal");
            ChargeFee = intent.getStringExtra("ChargeFee");
            bean = (BankCardInfo1.DataBean.$valuesBean) intent.getSerializableExtra("bankCardInfo");
            channelType = intent.getStringExtra("ChannelType");
            applyType =intent.getIntExtra("applyType",3);
        }
        // This layout hides the order number, reserved and paid rows and shows only the total row.
        orderNoLL.setVisibility(View.GONE);
        reserved_ll.setVisibility(View.GONE);
        paid_LL.setVisibility(View.GONE);
        total_ll.setVisibility(View.VISIBLE);
        tvCardNo.setText(bean.getBankCard());
        tvOrderAmount.setText(BorrowTotal+"元");
        // Both the fee and the total rows show ChargeFee, so a ChargeFee of 2 shows 2元 in each.
        tvChange.setText(ChargeFee + "元");
        tvTotal.setText(ChargeFee + "元");
    }

    @Event({R.id.btn_orderInfo_sure})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_orderInfo_sure:
                YsPrePay();
                break;
            default:
                break;
        }
    }

    /**
     * Opens ShowMsgActivity with the server code and message, marking the intent with action
     * wu_ka_pay_tax and payType wuka; every caller here passes type 00 and the orderNo saved from
     * the pre-order reply.
     */
    private void toShowPayResult(String code, String msg, String type, String orderNo) {
        Intent it=new Intent(this, ShowMsgActivity.class);
        it.setAction("wu_ka_pay_tax");
        it.putExtra("code",code);
        it.putExtra("msg",msg);
        it.putExtra("type",type);
        it.putExtra("orderNo",orderNo);
        it.putExtra("payType","wuka");
        startActivity(it);
    }

    /**
     * Starts the order: shows the loading dialog, posts the intent fields plus the stored uid, and
     * routes on the reply. It is also re-entered after a successful card binding.
     */
    public void YsPrePay() {
        showLoadingDialog("提交中...");
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId",CId);
                obj.put("BorrowTotal",BorrowTotal);
            obj.put("TradeType", TradeType);
            obj.put("HkDay", HkDay);
            obj.put("CleverTotal", CleverTotal);
            obj.put("DayTotal", DayTotal);
            obj.put("AreaCode",areaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.YsPredictOrder),obj,new MyHttpCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Dismissed before parsing so the loading dialog closes on every success path,
                // including a reply that is not valid JSON.
                dismissLoadingDialog();
                StringUtils.toLog("YsPredictOrder",result);
                Logger.json(result);

                try {
                    JSONObject jsonObject=new JSONObject(result);
                    Gson gson=new Gson();
                    // Code is read from the raw JSON with optInt, which gives 0 when it is absent
                    // or not a number; on failure the Data field holds the text shown to the user.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))){
                        YsPreOrderBean info=gson.fromJson(result,YsPreOrderBean.class);
                        if (UserUtils.isSuccessNet(NewOrderInfoAty.this,info)){

                            YsPreOrderBean.DataBean.MValuesBean valuesBean=info.getData().getM_values();
                            // Kept in a field because YsClickSubmit reports this number after its
                            // confirm succeeds.
                            orderNo=valuesBean.getOrderNo();
                            // NeedSms decides the next step: null or any value other than 0 goes
                            // straight to the result screen, while 0 asks for an SMS code first.
                            if (valuesBean.getNeedSms()==null){
                                toShowPayResult(String.valueOf(info.getCode()),info.getMsg(),"00",orderNo);
                            }else if (valuesBean.getNeedSms().equals("0")){
                                isSendYsDialog(valuesBean);
                            }else {
                                toShowPayResult(String.valueOf(info.getCode()),info.getMsg(),"00",orderNo);
                            }
                        }else {
                            UserUtils.showMsg(NewOrderInfoAty.this,"操作超时");
                        }
                    }else {
                        UserUtils.showMsg(NewOrderInfoAty.this,jsonObject.optString("Data"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.w(ex.toString());
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Shared with the confirm callbacks, which close it once a reply arrives; each SMS prompt
     * replaces it with a new instance.
     */
    GetcodeDialog ysDialog;

    /**
     * Builds the code dialog and its listener; type 1 is ignored and type 2 carries the entered
     * code in msg. The TradeType tested comes from the pre-order reply, not from this screen's own
     * TradeType field.
     */
    private void isSendYsDialog(YsPreOrderBean.DataBean.MValuesBean valuesBean) {
        ysDialog=new GetcodeDialog(this,"");
        ysDialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type, String msg) {
                switch (type){
                    case 1:
                        break;
                    case 2:
                        if (valuesBean.getTradeType().equals("BindCard")){
                            YsBindCard(valuesBean,msg);
                        }else {
                            YsClickSubmit(valuesBean,msg);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 绑卡
     *
     */
    private void YsBindCard(YsPreOrderBean.DataBean.MValuesBean valuesBean,String Msg) {
        // Confirms the card binding with the entered code and the pre-order Id; on success it
        // calls YsPrePay again, which may prompt for another code if NeedSms is still 0.
        showLoadingDialog();
        JSONObject obj=new JSONObject();
        try {
            obj.put("UId",MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId",CId);
            obj.put("Id",valuesBean.getId());
            obj.put("SmsCode",Msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.YsConfirmPayBind), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                // The code dialog closes for any reply that reaches onSuccess, even when the code
                // check below fails.
                ysDialog.dismissDialog();
                StringUtils.toLog("YsConfirmPayBind", result);

                try {
                    JSONObject jsonObject=new JSONObject(result);

                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))){
                        YsPrePay();
                    }else {
                        UserUtils.showMsg(NewOrderInfoAty.this,jsonObject.optString("Data"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error only the loading dialog closes; the code dialog is left open.
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Confirms the payment with the entered code and the pre-order Id; unlike YsBindCard it ends
     * the flow by opening the result screen.
     */
    private void YsClickSubmit(YsPreOrderBean.DataBean.MValuesBean valuesBean,String msg) {
        showLoadingDialog();
        JSONObject obj=new JSONObject();
        try {
            obj.put("UId",MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId",CId);
            obj.put("Id",valuesBean.getId());
            obj.put("SmsCode",msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.YsConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                ysDialog.dismissDialog();
                StringUtils.toLog("ConfirmPayOrder", result);

                try {
                    JSONObject jsonObject=new JSONObject(result);

                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))){
                        // The code and Msg come from this confirm reply, while orderNo is still
                        // the one saved from the pre-order reply.
                        toShowPayResult(String.valueOf(jsonObject.optInt("Code")),jsonObject.optString("Msg"),"00",orderNo);
                    }else {
                        UserUtils.showMsg(NewOrderInfoAty.this,jsonObject.optString("Data"));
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
