/*
 * Lists receipt records. Each row shows the creation time, the trade amount, the fee and, when a
 * borrow type is present, a repayment-kind label. Unlike the other adapters, this one fills the
 * ViewHolder with findViewById calls when it inflates a new row, and it reuses the tagged holder
 * when a row is recycled. sendSata swaps the data set and refreshes the list. Several holder
 * fields are looked up here but not written in this file.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.SelectDevelopDetailData;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

/**
 * 收款
 */

public class ReceiptListAdapter extends MyBaseAdapter<SelectDevelopDetailData.DataBean.$valuesBean> {
    public ReceiptListAdapter(Context context, List<SelectDevelopDetailData.DataBean.$valuesBean> list) {
        super(context, list);
    }

    /**
     * Keeps a reference to newList rather than a copy, so later changes to that list appear after
     * the next refresh.
     */
    public  void sendSata(List<SelectDevelopDetailData.DataBean.$valuesBean> newList){
        list=newList;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied against the list.
            v = inflater.inflate(R.layout
                    .tixian_item_new_layout, null);
            // Every lookup runs only once per inflated row. Recycled rows get the same view
            // references back from the tag.
            holder.tvTime = (TextView) v.findViewById(R.id.tv_tixian_item_new_time1);

            holder.rel = (RelativeLayout) v.findViewById(R.id.rel);
            holder.rel2 = (RelativeLayout) v.findViewById(R.id.rel2);
            holder.rel3 = (RelativeLayout) v.findViewById(R.id.rel3);
            holder.tvType = (TextView) v.findViewById(R.id.tv_tixian_item_new_type1);
            holder.type = (TextView) v.findViewById(R.id.tv_tixian_item_new_type);
            holder.tvConsumptionAmount= (TextView) v.findViewById(R.id.tv_tixian_item_new_money1);
            holder.money = (TextView) v.findViewById(R.id.tv_tixian_item_new_money);
            holder.tvTax= (TextView) v.findViewById(R.id.tv_tixian_item_new_poundage1);
            holder.tax = (TextView) v.findViewById(R.id.tv_tixian_item_new_poundage);
            holder.tvWeek= (TextView) v.findViewById(R.id.tv_tixian_item_new_day);
            holder.tvWay= (TextView) v.findViewById(R.id.tv_tixian_item_new_way1);
            holder.tvOne= (TextView) v.findViewById(R.id.tv_tixian_item_new_poundage1_state);
            holder.rlOne= (RelativeLayout) v.findViewById(R.id.id_rl_one);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        SelectDevelopDetailData.DataBean.$valuesBean info = list.get(position);

        String time = info.getCreateTime();
        // Applies the same rules as the order list: the T becomes a space and the fraction after
        // the last dot is removed. An empty value shows a fixed date literal.
        if(!StringUtils.isEmpty(time)){
            time = time.replace("T"," ");
            if(time.contains(".")){
                time = time.substring(0,time.lastIndexOf("."));
            }
        }else{
            time = "2018-01-01";
        }

        holder.tvTime.setText(time);
        // Amount and fee are prefixed with a fullwidth yuan sign and two spaces. The values are
        // printed as the getters return them, without formatting.
        holder.tvConsumptionAmount.setText("￥  "+info.getBorrowTotal());
        // The caption labels are written on every bind, not just at inflation, even though they
        // never change.
        holder.money.setText("交易金額");
        holder.tax.setText("手续费");
        holder.tvTax.setText("￥  " +info.getChargeTotal());


        // A non-empty BorrowType makes rlOne visible. "General" shows 空卡还款 and any other value
        // shows 余额还款. An empty BorrowType hides rlOne and empties the label.
        if(!StringUtils.isEmpty(info.getBorrowType())){
            holder.rlOne.setVisibility(View.VISIBLE);
            if(info.getBorrowType().equals("General")){
                holder.tvOne.setText("空卡还款");
            }else {
                holder.tvOne.setText("余额还款");
            }
        }else{
            // Clearing the label as well as hiding the layout leaves no text from an earlier
            // record in a recycled row.
            holder.rlOne.setVisibility(View.GONE);
            holder.tvOne.setText("");
        }
        return v;
    }

    /**
     * Plain fields with no injection annotations. They are filled only by the findViewById block
     * in getView.
     */
    class ViewHolder {

        TextView money;

        TextView tax;
        TextView type;

        TextView tvOne;

        TextView tvTax;

        TextView tvTime;

        TextView tvConsumptionAmount;

        TextView tvType;

        TextView tvWay;

        RelativeLayout rel;
        RelativeLayout rel2;
        RelativeLayout rel3;

        TextView tvWeek;

        RelativeLayout rlOne;
    }


}
