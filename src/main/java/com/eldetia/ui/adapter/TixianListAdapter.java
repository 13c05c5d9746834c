/*
 * Shows withdrawal and trade records. Each row has a formatted time and up to three amount rows
 * whose captions, values and visibility depend on the trade type. getView first sets the captions
 * and shows or hides rel2 and rel3 by type. It then sets rel and the fee value, then the main
 * amount, and at the end CashOut and HfCashOut override both values with unrounded numbers. Later
 * steps overwrite earlier ones, so the order of these blocks decides what a row finally shows.
 * sendSata replaces the list and triggers a redraw.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.WithdrawalInfo;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.UserUtils;

import java.util.List;

public class TixianListAdapter extends MyBaseAdapter<WithdrawalInfo.DataBean.$valuesBean> {

    public TixianListAdapter(Context context, List<WithdrawalInfo.DataBean.$valuesBean> list) {
        super(context, list);
    }

    public void sendSata(List<WithdrawalInfo.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvType;
        TextView tvConsumptionAmount;
        TextView tvTax;
        TextView tvWeek;
        TextView tvWay;
        TextView tvOne;

        TextView type, money, tax;

        RelativeLayout rel, rel2, rel3, rlOne;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new row looks up every view once and caches it in the tag; paired fields hold a
            // caption and its value, e.g. money with tvConsumptionAmount, tax with tvTax and type
            // with tvType.
            convertView = inflater.inflate(R.layout.tixian_item_new_layout, null);

            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_time1);

            holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            holder.rel2 = (RelativeLayout) convertView.findViewById(R.id.rel2);
            holder.rel3 = (RelativeLayout) convertView.findViewById(R.id.rel3);

            holder.tvType = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_type1);
            holder.type = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_type);


            holder.tvConsumptionAmount = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_money1);
            holder.money = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_money);


            holder.tvTax = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_poundage1);
            holder.tax = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_poundage);

            holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_day);
            holder.tvWay = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_way1);
            holder.tvOne = (TextView) convertView.findViewById(R.id.tv_tixian_item_new_poundage1_state);
            holder.rlOne = (RelativeLayout) convertView.findViewById(R.id.id_rl_one);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        WithdrawalInfo.DataBean.$valuesBean info = list.get(position);
        String createTime = info.getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            // Same trimming as the statistics list: T becomes a space and any fraction after the
            // last dot is dropped.
            createTime = createTime.replace("T", " ");
            if (createTime.contains(".")) {
                createTime = createTime.substring(0, createTime.lastIndexOf("."));
            }
        } else {
            createTime = "2018-01-01";
        }
        holder.tvTime.setText(createTime);

        // Records with an empty trade type get only their time set.
        if (!StringUtils.isEmpty(info.getTradeType())) {
            if (info.getTradeType().equals("Clever")) {
                holder.money.setText("订单总额");
                holder.tax.setText("手续费");

                holder.type.setText("押金");

                // The Clever fee is the total minus the deposit total, e.g. a 105.00 total with a
                // 100.00 deposit shows a fee of 5.00.
                double charge = info.getTotal() - info.getCleverTotal();

                holder.tvTax.setText("￥  " + UserUtils.keepTwoDecimals(charge));
                holder.tvType.setText("￥  " + UserUtils.keepTwoDecimals(info.getCleverTotal()));
                holder.rel2.setVisibility(View.VISIBLE);
                holder.rel3.setVisibility(View.VISIBLE);
            } else if ("BindCard".equals(info.getTradeType())) {//绑卡费
                holder.tax.setText("绑卡费");
                holder.rel2.setVisibility(View.GONE);
                holder.rel3.setVisibility(View.VISIBLE);
            } else if ("CashOut".equals(info.getTradeType())|"HfCashOut".equals(info.getTradeType())) {
                holder.money.setText("收款总额");
                holder.tax.setText("收款手续费");
                holder.rel2.setVisibility(View.VISIBLE);
                holder.rel3.setVisibility(View.VISIBLE);
            } else if ("UpGrade".equals(info.getTradeType())) {
                holder.money.setText("升级费用");
                holder.rel2.setVisibility(View.VISIBLE);
                holder.rel3.setVisibility(View.GONE);
            } else {
                holder.money.setText("订单总额");
                holder.tax.setText("手续费");
                holder.rel2.setVisibility(View.VISIBLE);
                holder.rel3.setVisibility(View.VISIBLE);
            }

            // The deposit row rel is visible only for Clever. Every other type overwrites the fee
            // value: the three Ykt types show the charge and all others show the total, so a
            // BindCard record shows its total beside the bind-card caption.
            if (info.getTradeType().equals("Clever")) {
                holder.rel.setVisibility(View.VISIBLE);
            } else {
                holder.rel.setVisibility(View.GONE);
                if (info.getTradeType().equals("YktClever") | info.getTradeType().equals("YktUnionPay") | info.getTradeType().equals("YktNUnionPay")) {
                    holder.tvTax.setText("￥  " + UserUtils.keepTwoDecimals(info.getCharge()));
                } else {
                    holder.tvTax.setText("￥  " + UserUtils.keepTwoDecimals(info.getTotal()));
                }
            }

            // UpGrade shows its total as the main amount; every other type shows the borrow total.
            if ("UpGrade".equals(info.getTradeType())) {
                holder.tvConsumptionAmount.setText("￥  " + UserUtils.keepTwoDecimals((info.getTotal())));
            } else {
                holder.tvConsumptionAmount.setText("￥  " + UserUtils.keepTwoDecimals(info.getBorrowTotal()));
            }
            // Cash-out types replace the fee and amount with the charge and the total joined
            // straight into the text, so these two values skip keepTwoDecimals rounding.
            if ("CashOut".equals(info.getTradeType())|"HfCashOut".equals(info.getTradeType())){
                holder.tvTax.setText("￥  " +info.getCharge());
                holder.tvConsumptionAmount.setText("￥  " +info.getTotal());
            }

        }

        return convertView;
    }
}
