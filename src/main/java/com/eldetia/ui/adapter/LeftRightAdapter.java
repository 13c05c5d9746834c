/*
 * Shows label/value rows and puts a fixed icon beside each of seven known Chinese labels. Rows are
 * inflated once, and xUtils injects their views into a ViewHolder held in the row tag. sendSata
 * swaps the list and refreshes the view.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.LeftRightInfo;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LeftRightAdapter extends MyBaseAdapter<LeftRightInfo> {

    public LeftRightAdapter(Context context, List<LeftRightInfo> list) {
        super(context, list);
    }

    public void sendSata(List<LeftRightInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.tv_item_leftRight_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_item_leftRight_value)
        TextView tvValue;
        @ViewInject(R.id.id_img_icon)
        ImageView ima_icon;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_left_right_layout, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LeftRightInfo info = list.get(position);
        // Switching on a String compares with equals, so a label must match a case exactly, and a
        // null key throws NullPointerException. Each matching case sets its own icon as the
        // background, makes the icon visible and shows the label as the title. For any other key
        // the title and icon views are not touched, so they keep what the row last showed.
        switch (info.getLeftKey()){
            case "银行名称":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_bank_name);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "信用卡号":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_credit_card);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "创建时间":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_create_time);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "还款天数":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_repayment_days);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "订单状态":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_state);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "订单总额":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_total);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
            case "已还金额":
                holder.ima_icon.setBackgroundResource(R.mipmap.order_reimburement_amount);
                holder.ima_icon.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(info.getLeftKey());
                break;
        }

        // The value is set for every row whatever the key, so it always reflects the current
        // entry.
        holder.tvValue.setText(info.getRightValue());
        return convertView;
    }
}
