package com.eldetia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.ui.activity.OrderDetailsActivity;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.T;
import com.eldetia.view.UpdateView;
import com.eldetia.view.popupwindom.RefundPaymentPopWindow;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Lists payment-collection orders. A successful order gets a refund button that opens a popup, and
 * the popup is handed updateView.
 */
public class ShoukuanOrderListAdapter extends MyBaseAdapter<RepaymentListInfo.DataBean.$valuesBean> {
    private UpdateView updateView;
    private RefundPaymentPopWindow refundPaymentPopWindow;

    public ShoukuanOrderListAdapter(Context context, List<RepaymentListInfo.DataBean.$valuesBean> list, UpdateView updateView) {
        super(context, list);
        this.updateView = updateView;
    }

    /**
     * Swaps in the new list reference and redraws, so later changes to the passed list show up on
     * the next redraw.
     */
    public void sendSata(List<RepaymentListInfo.DataBean.$valuesBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * The two arrays are paired by index: stateCodes[i] goes with stateTitles[i].
     */
    private String[] stateCodes = {"norm", "fail", "en", "succ", "exce"};
    private String[] stateTitles = {"无效订单", "失败", "还款中", "订单完成", "异常"};

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holderCopy;
        if (convertView == null) {
            holderCopy = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list_layout, parent, false);
            x.view().inject(holderCopy, convertView);
            convertView.setTag(holderCopy);
        } else {
            holderCopy = (ViewHolder) convertView.getTag();
        }

        final RepaymentListInfo.DataBean.$valuesBean info = list.get(position);
        String dateS = "";
        dateS = info.getCreateTime();
        // A value shaped like yyyy-MM-ddTHH:mm:ss.SSS loses the T and everything from the last dot
        // onward. Empty input falls back to the fixed default.
        if (!StringUtils.isEmpty(dateS)) {
            // 去掉日期中的 "T" 和毫秒部分
            String stateTitleS = dateS.replace("T", " ");
            if (stateTitleS.contains(".")) {
                stateTitleS = stateTitleS.substring(0, stateTitleS.lastIndexOf("."));
            }
            dateS = stateTitleS;
        } else {
            dateS = "2018-01-01";
        }
        holderCopy.tvDate.setText(dateS);
        holderCopy.tvAmount.setText("¥ " + info.getTotal());
        holderCopy.tvBankName.setText((String) info.getPayCause());
        // Any payType other than Ali is labelled as WeChat, including unknown ones. A null payType
        // throws here.
        if (info.getPayType().equals("Ali")) {
            holderCopy.tvBankNo.setText("支付宝收款");
        } else {
            holderCopy.tvBankNo.setText("微信收款");
        }

        // 将订单状态code转换为title
        String stateTitleS = info.getTradeState();
        // Both extras are hidden first because rows are recycled; only PaySucc makes the refund
        // button visible again.
        holderCopy.cancleTxt.setVisibility(View.GONE);
        holderCopy.tvIsZN.setVisibility(View.GONE);

        // Codes not listed below are shown as the raw server string.
        if ("Orders".equals(stateTitleS) ) {
            stateTitleS = "待收款";
        } else if ("Cancel".equals(stateTitleS)) {
            stateTitleS = "取消订单";
        } else if ("Paying".equals(stateTitleS)) {
            stateTitleS = "收款中";
        } else if ("ConfimPay".equals(stateTitleS)) {
            stateTitleS = "确认收款";
        } else if ("PaySucc".equals(stateTitleS)) {
            stateTitleS = "收款成功";
            holderCopy.cancleTxt.setText("申请退款");
            holderCopy.cancleTxt.setVisibility(View.VISIBLE);
        } else if ("PayFail".equals(stateTitleS)) {
            stateTitleS = "收款失败";
        } else if ("Refunding".equals(stateTitleS)) {
            stateTitleS = "退款中";
        } else if ("RefundSucc".equals(stateTitleS)) {
            stateTitleS = "退款成功";
        } else if ("RefundFail".equals(stateTitleS)) {
            stateTitleS = "退款失败";
        } else if ("PayStop".equals(stateTitleS)) {
            stateTitleS = "订单终止";
        }

        holderCopy.tvType.setText(stateTitleS);

        // Listeners are reattached on every bind so they capture this row's info, not that of the
        // row the view showed before.
        holderCopy.itemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the Clever and General trade types respond to a tap; other types do
                // nothing.
                if ("Clever".equals(info.getTradeType()) || "General".equals(info.getTradeType())) {
                    if (holderCopy.tvType.getText().toString().equals("收款成功")) {
                        Intent intent = new Intent();
                        intent.setClass(context, OrderDetailsActivity.class);
                        intent.putExtra("detailType", "订单详情");
                        intent.putExtra("orderId", info.getId());
                        intent.putExtra("state", info.getTradeState());
                        context.startActivity(intent);
                    } else {
                        T.showCustomeShort("该笔订单没有详情！");
                    }

                }

            }
        });
        holderCopy.cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new popup and stores it in the field, replacing any earlier
                // one.
                refundPaymentPopWindow = new RefundPaymentPopWindow(context, holderCopy.cancleTxt, info, updateView);
                refundPaymentPopWindow.showPopupWindow(holderCopy.cancleTxt);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_orderItem_date)
        TextView tvDate;
        @ViewInject(R.id.tv_orderItem_amount)
        TextView tvAmount;
        @ViewInject(R.id.tv_orderItem_bankName)
        TextView tvBankName;
        @ViewInject(R.id.tv_orderItem_bankCardNo)
        TextView tvBankNo;
        @ViewInject(R.id.tv_orderItem_type)
        TextView tvType;
        @ViewInject(R.id.tv_orderItem_isZN)
        TextView tvIsZN;
        @ViewInject(R.id.delete)
        TextView delete;
        @ViewInject(R.id.cancle_txt)
        TextView cancleTxt;
        @ViewInject(R.id.item_lin)
        LinearLayout itemLin;
    }
}
