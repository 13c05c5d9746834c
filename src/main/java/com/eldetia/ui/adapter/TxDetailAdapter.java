/*
 * Binds withdrawal records to rows of newwallet_list_item, using a ButterKnife-bound ViewHolder
 * stored as the row tag so each row's views are found once. For each position it adds the fee to
 * the credited amount, cleans up the creation time, and writes labelled lines for amount, credited
 * amount, fee, time, type and the raw status code. sendSata replaces the whole list and triggers a
 * redraw.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.TradingByData;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.UserUtils;

import java.util.List;

public class TxDetailAdapter extends MyBaseAdapter<TradingByData.DataBean.$valuesBean> {

    public TxDetailAdapter(Context context, List<TradingByData.DataBean.$valuesBean> list) {
        super(context, list);
        this.context = context;
    }

    public void sendSata(List<TradingByData.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }


    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.newwallet_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        TradingByData.DataBean.$valuesBean info = list.get(position);
        // The withdrawal amount shown is the credited amount plus the fee, so money 98.00 with
        // charge 2.00 gives 100.00.
        double txmoney = info.getMoney() + info.getCharge();
        String payTime = info.getCreateTime();//提现时间;
        if (!StringUtils.isEmpty(payTime)) {
            // The T between date and time becomes a space, and everything from the last dot on is
            // dropped, so a time ending T08:30:15.250 shows as the date, then 08:30:15.
            payTime = payTime.replace("T", " ");
            if (payTime.contains(".")) {
                payTime = payTime.substring(0, payTime.lastIndexOf("."));
            }
            holder.txTime.setVisibility(View.VISIBLE);
        } else {
            payTime = "2018-01-01";
            // Without a creation time the time line is hidden rather than showing the placeholder
            // date.
            holder.txTime.setVisibility(View.GONE);
        }

        if (!StringUtils.isStringNull(info.getType())) {
            // Only the exact code CashOut gets the merchant-receipt label; every other non-null
            // type gets the profit-share label.
            if (info.getType().equals("CashOut")) {
                holder.txType.setText("提现类型：" + "商户收款");
            } else {
                holder.txType.setText("提现类型：" + "分润提现");
            }
        }
        holder.txTime.setText("提现时间：" + payTime);//提现时间
        holder.txt1.setText("提现金额： ￥" + UserUtils.keepTwoDecimals(txmoney));//提现金额

        holder.txt2.setText("到账金额： ￥" + UserUtils.keepTwoDecimals(info.getMoney()));//到账金额

        holder.txt3.setText("手续费： ￥" + UserUtils.keepTwoDecimals(info.getCharge()));//手续费

        holder.txt4.setText("提现状态： " + info.getWState());//提现状态

        return view;
    }

    class ViewHolder {
        @Bind(R.id.txt1)
        TextView txt1;
        @Bind(R.id.txt2)
        TextView txt2;
        @Bind(R.id.txt3)
        TextView txt3;
        @Bind(R.id.txt4)
        TextView txt4;
        @Bind(R.id.txTime)
        TextView txTime;
        @Bind(R.id.txType)
        TextView txType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
