/*
 * Lists rebate records. Each row shows the split date and time, the amount received, the fee and
 * rate, the total, a masked user name and a trade-type label. sendSata swaps the data set. getView
 * binds each record through a ViewHolder filled by xUtils injection.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.Rebate2Info;
import com.eldetia.ui.base.MyBaseAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class Rebate2ListAdapter extends MyBaseAdapter<Rebate2Info.ContentBean.$valuesBean> {
    public Rebate2ListAdapter(Context context, List<Rebate2Info.ContentBean.$valuesBean> list) {
        super(context, list);
    }
    public  void sendSata(List<Rebate2Info.ContentBean.$valuesBean> newList){
        list=newList;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_rebate2_list_layout, null);
            x.view().inject(holder, v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        Rebate2Info.ContentBean.$valuesBean info = list.get(position);
        String time= info.getCreateTime();
        // A non-empty time must contain a "T", or substring receives -1 and throws. When the time
        // is empty, the date and time labels are not set during this bind.
        if(!StringUtils.isEmpty(time)){
            // For "yyyy-MM-ddTHH:mm:ss.SSS", the date is the text before the last T, "yyyy-MM-dd".
            // The time is the text after it, cut at the last dot, giving "HH:mm:ss". Without a
            // dot, the time runs to the end of the string.
            String date=time.substring(0,time.lastIndexOf("T"));
            String tTiem=time.substring(time.lastIndexOf("T")+1,time.length());
            if(time.contains(".")){
                 tTiem=time.substring(time.lastIndexOf("T")+1,time.lastIndexOf("."));
            }
            holder.tvDate.setText(date);
            holder.tvTime.setText(tTiem);
        }

        holder.tvGetAmount.setText("+"+info.getMoney());
        String cTotal="手续费:"+info.getCTotal()+"  费率:"+info.getRate();
        holder.tvTradingAmount.setText(cTotal);
        // Masks the other user's name using arguments 3 and 4 to hideString.
        holder.tvPhone.setText(StringUtils.hideString(info.getOUserName(),3,4));
        holder.totalmoney.setText("总金额："+info.getTotal());

        String typenum=info.getTradeType();
        // Three codes are mapped to labels. Any other trade type, null included, is passed to the
        // label as received.
        if("Clever".equals(typenum)){
            typenum = "预留还款";
        }else if("General".equals(typenum)){
            typenum = "申请还款";
        }else if("CashOut".equals(typenum)){
            typenum = "商家收款";
        }
        holder.type.setText(typenum);
        return v;
    }

    class ViewHolder {

        @ViewInject(R.id.img_itemRebate2_head)private ImageView imgHead;
        @ViewInject(R.id.tv_itemRebate2_date)private TextView tvDate;
        @ViewInject(R.id.tv_itemRebate2_time)private TextView tvTime;
        @ViewInject(R.id.tv_itemRebate2_getAmount)private TextView tvGetAmount;
        @ViewInject(R.id.tv_itemRebate2_tradingAmount)private TextView tvTradingAmount;
        @ViewInject(R.id.tv_itemRebate2_phone)private TextView tvPhone;
        @ViewInject(R.id.totalmoney_txt)private TextView totalmoney;
        @ViewInject(R.id.type_txt)private TextView type;
    }
}
