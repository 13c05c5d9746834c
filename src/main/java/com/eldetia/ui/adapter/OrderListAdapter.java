/*
 * Binds repayment order records to list rows, turns server status and trade-type codes into
 * display text, and lets the user cancel an order that is still awaiting payment. getView fills a
 * recycled or newly inflated row through an xUtils-injected ViewHolder and attaches fresh click
 * listeners that capture that row's record. Tapping a row opens BillOrderDetailAty, but only for a
 * payment-success row of one of five trade types. Tapping the cancel label asks for confirmation
 * and then calls cancleOrder, which posts a cancel request and, on a success code, rewrites that
 * row's status label and hides the cancel label.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.BillOrderDetailAty;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderListAdapter extends MyBaseAdapter<RepaymentListInfo.DataBean.$valuesBean> {
    public OrderListAdapter(Context context, List<RepaymentListInfo.DataBean.$valuesBean> list) {
        super(context, list);
    }

    /**
     * Replaces the backing list by reference rather than copying it, then asks the list view to
     * rebind every visible row.
     */
    public  void sendSata(List<RepaymentListInfo.DataBean.$valuesBean> newList){
        list=newList;
        notifyDataSetChanged();
   }
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Declared final so the anonymous click listeners below can capture the holder of this
        // row.
        final ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_order_list_layout, parent, false);
            x.view().inject(holder, v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Final for the same reason: each listener must act on the record bound at this position,
        // not on a later one.
        final RepaymentListInfo.DataBean.$valuesBean info = list.get(position);

        String time = info.getCreateTime();
        // A value shaped like "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss": the T
        // becomes a space and everything from the last dot on is cut off. An empty value gets a
        // fixed date literal instead.
        if(!StringUtils.isEmpty(time)){
            time = time.replace("T"," ");
            if(time.contains(".")){
                time = time.substring(0,time.lastIndexOf("."));
            }
        }else{
            time = "2018-01-01";
        }
        holder.tvDate.setText(time);
        holder.tvAmount.setText("¥ " + info.getTotal());
        holder.tvBankName.setText(info.getRealName());
        holder.tvBankNo.setText(StringUtils.hideString(info.getBankCard(),4,4));
        String state = info.getTradeStatus();
        /**
         * 1.待支付:“Orders”
         2.取消订单:″Cancel″
         3.支付中:“Paying”
         4.确认支付:“ConfimPay”
         5.支付成功:“PaySucc”
         6.支付等待:“PayWait”
         7.支付失败:“PayFail”
         9.退款中:“Refunding”
         10.退款成功：“RefundSucc”
         11:退款失败：“RefundFail″
         12:订单终止:″PayStop″
         */
        holder.cancleTxt.setVisibility(View.GONE);
        // Both views are reset before the status branch because rows are recycled; without the
        // reset, a row once bound to an "Orders" record would keep showing its cancel label for
        // any record.
        holder.tvIsZN.setVisibility(View.VISIBLE);
        // Only "Orders" shows the cancel label and hides the trade-type label. A code not listed
        // here is shown exactly as received.
        if("Orders".equals(state)){
            state = "待支付";holder.cancleTxt.setVisibility(View.VISIBLE);holder.tvIsZN.setVisibility(View.GONE);
        }else if("Cancel".equals(state)){
            state = "取消订单";
        }else if("Paying".equals(state)){
            state = "支付中";
        }else if("ConfimPay".equals(state)){
            state = "确认支付";
        }else if("PaySucc".equals(state)){
            state = "支付成功";
        }else if("PayWait".equals(state)){
            state = "支付等待";
        }else if("PayFail".equals(state)){
            state = "支付失败";
        }else if("Refunding".equals(state)){
            state = "退款中";
        }else if("RefundSucc".equals(state)){
            state = "退款成功";
        }else if("RefundFail".equals(state)){
            state = "退款失败";
        }else if("PayStop".equals(state)){
            state = "订单终止";
        }
        holder.tvType.setText(state);

        String isZN = info.getTradeType();
        final String tradeType = UserUtils.getTradeType(isZN);
        holder.tvIsZN.setText(tradeType);

         // Listeners are set again on every bind, which replaces those left on a recycled row so
         // that they point at this row's record.
         holder.itemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if("Clever".equals(info.getTradeType()) || "General".equals(info.getTradeType()) || "YktClever".equals(info.getTradeType())||
                        "YktUnionPay".equals(info.getTradeType()) || "YktNUnionPay".equals(info.getTradeType())){
                    // The check reads the label text rather than the code, so it passes only when
                    // the code was "PaySucc". A row relabelled by a successful cancel no longer
                    // passes.
                    if(holder.tvType.getText().toString().equals("支付成功")){
                        Intent intent = new Intent();
                        intent.setClass(context,BillOrderDetailAty.class);
                        // The detail screen receives type 0, the record id, the display trade-type
                        // text and the channel type.
                        intent.putExtra("type",0);
                        intent.putExtra("id",info.getId());
                        intent.putExtra("tradeType",tradeType);
                        intent.putExtra("channelType",info.getChannelType());
                        context.startActivity(intent);
                    }else{
                        T.showCustomeShort("该笔订单没有详情！");
                    }
                }else{
                    T.showCustomeShort("该笔订单没有详情！");
                }
            }
        });
        holder.cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog(context).builder().setTitle("提示").setMsg("是否确认取消该订单?").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this row's own status and cancel views, so only they change when
                        // the request succeeds.
                        cancleOrder(info,holder.tvType,holder.cancleTxt);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
        return v;
    }

    /****
     * 取消订单操作
     * @param info
     */
    public void  cancleOrder(RepaymentListInfo.DataBean.$valuesBean info, final TextView stateText, final TextView cancelBtn){
        // The loading dialog cannot be cancelled by touch or back, so every path of the request
        // must dismiss it. onSuccess does this on both its normal and JSONException paths, and
        // onError does it too.
        final ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(context.getResources().getColor(R.color.blue_main))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setHintTextSize(14)
                .setHintTextColor(Color.GRAY);
        dialog.show();

        JSONObject obj = new JSONObject();
        try {
            // The request body carries the stored uid, the record's Id, CId and TradeState, plus
            // fixed device and platform values. A JSONException here is only printed, and the
            // request is still sent.
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("Id",info.getId());
            obj.put("CId",info.getCId());
            obj.put("TradeState",info.getTradeState());
            obj.put("Device","Android");
            obj.put("PlatFormName","XZ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.toString();

        MyXUtil.post(Util.addTokenForUrl(NewUrls.PayCancle), obj, new MyHttpCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    // optInt yields 0 when Code is missing. getString throws when Data is missing,
                    // and that case goes to the catch block, which dismisses the dialog without
                    // showing a message.
                    int code = obj.optInt("Code");
                    String msg = obj.getString("Data");
                    dialog.dismiss();
                    // The server message is shown in both outcomes. Only a success code changes
                    // the row.
                    if(UserUtils.isSuccessCode00(code)){
                        UserUtils.showMsg(context,msg);

                        stateText.setText("已取消订单");
                        cancelBtn.setVisibility(View.GONE);

                    }else{
                        UserUtils.showMsg(context,msg);
                    }
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismiss();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * Fields are filled by x.view().inject from the ViewInject resource ids, so each id must exist
     * in item_order_list_layout.
     */
    class ViewHolder {

        @ViewInject(R.id.tv_orderItem_date)private TextView tvDate;
        @ViewInject(R.id.tv_orderItem_amount)private TextView tvAmount;
        @ViewInject(R.id.tv_orderItem_type)private TextView tvType;
        @ViewInject(R.id.tv_orderItem_bankName)private TextView tvBankName;
        @ViewInject(R.id.tv_orderItem_bankCardNo)private TextView tvBankNo;
        @ViewInject(R.id.tv_orderItem_isZN)private TextView tvIsZN;
        @ViewInject(R.id.item_lin)private LinearLayout itemLin;
        @ViewInject(R.id.cancle_txt)private TextView cancleTxt;
        @ViewInject(R.id.delete)private TextView delete;
    }
}
