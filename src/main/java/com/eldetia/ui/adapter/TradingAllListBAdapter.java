/*
 * Binds withdrawal records to rows of a list. getView inflates my_bill_item_layout only when it
 * gets no reusable row, and caches the row's TextViews in a ViewHolder kept as the view tag. It
 * then fills the time, amount, phone and a status label from the record at that position. sendSata
 * swaps in a new list and asks the list view to redraw, so later getView calls read the replaced
 * list.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.TradingByData;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

public class TradingAllListBAdapter extends MyBaseAdapter<TradingByData.DataBean.$valuesBean> {
    public TradingAllListBAdapter(Context context, List<TradingByData.DataBean.$valuesBean> list) {
        super(context, list);
    }

    //刷数据
    public void sendSata(List<TradingByData.DataBean.$valuesBean> list) {
        // The caller's list reference is kept as is, so later changes the caller makes to that
        // list appear on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    //时间格式
    String timeMate = "yyyy-MM-dd HH:mm:ss";

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        // A bare TextView handed back for reuse carries no ViewHolder tag, so it is treated like a
        // missing view and a fresh row is inflated instead of casting its tag.
        if (view == null || view instanceof TextView) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.my_bill_item_layout, null);
            holder.textMoney = (TextView) view.findViewById(R.id.id_tv_one);
            holder.textState = (TextView) view.findViewById(R.id.id_tv_state);
            holder.textPhone = (TextView) view.findViewById(R.id.id_text_phone);
            holder.time = (TextView) view.findViewById(R.id.id_time_one);
            holder.tvDate = (TextView) view.findViewById(R.id.id_tv_data);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TradingByData.DataBean.$valuesBean info = list.get(position);

        String time = info.getCreateTime();
        if (!StringUtils.isEmpty(time)) {
            // The T between date and time becomes a line break, and everything from the last dot
            // on is cut, so a value ending T08:30:15.250 shows its date with 08:30:15 below.
            time = time.replace("T", "\n");
            if (time.contains(".")) {
                time = time.substring(0, time.lastIndexOf("."));
            }
        } else {
            time = "2018-01-01";
        }

        holder.time.setText(time);//时间
        holder.textMoney.setText("¥ " + info.getMoney());//金额
        holder.textPhone.setText(info.getPhone());//手机号


        String regStatus = info.getWState();//提现状态
        // Five status codes are mapped to labels; success is drawn in the main blue and the other
        // four in red.
        if (StringUtils.isEquals(regStatus, "TxSucc")) {
            holder.textState.setText("提现成功");
            holder.textState.setTextColor(context.getResources().getColor(R.color.blue_main));

        } else if (StringUtils.isEquals(regStatus, "Txing")) {
            holder.textState.setText("提现中");
            holder.textState.setTextColor(context.getResources().getColor(R.color.red));

        } else if (StringUtils.isEquals(regStatus, "TxFail")) {
            holder.textState.setText("提现失败");
            holder.textState.setTextColor(context.getResources().getColor(R.color.red));

        } else if (StringUtils.isEquals(regStatus, "TxError")) {
            holder.textState.setText("提现异常");
            holder.textState.setTextColor(context.getResources().getColor(R.color.red));

        } else if (StringUtils.isEquals(regStatus, "TxStop")) {
            holder.textState.setText("提现暂停");
            holder.textState.setTextColor(context.getResources().getColor(R.color.red));

        }


        return view;
    }


    /**
     * Holds the row's looked-up views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView textMoney;
        TextView textPhone;
        TextView tvDate;
        TextView textState;
        TextView time;
    }
}
