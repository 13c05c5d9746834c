/*
 * Lists verification records, showing for each one its time and date, amount, the last four
 * characters of the bank card, a masked real name and a success or failure label. sendSata swaps
 * the data set, and getView binds each record through a ViewHolder filled by xUtils injection.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.PositTotalInfo;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.TimeUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PositListAdapter extends MyBaseAdapter<PositTotalInfo.PositTotalBean>{
    public PositListAdapter(Context context, List<PositTotalInfo.PositTotalBean> list) {
        super(context, list);

    }
    public  void sendSata(List<PositTotalInfo.PositTotalBean> newList){
        this.list=newList;
        notifyDataSetChanged();
    }
    /**
     * Pattern passed as the third argument of every TimeUtils.changeDateFormat call, which derives
     * both the time and the date text from the same createTime.
     */
    String timeMate = "yyyy/MM/dd HH:mm:ss";
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view that is a TextView is handled as if there were no view, so a fresh row
        // is inflated and a new holder is attached.
        if (v == null || v instanceof TextView) {
            holder = new ViewHolder();
            v =inflater.inflate(R.layout.item_posit_list_layout, null);
            x.view().inject(holder, v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        PositTotalInfo.PositTotalBean info = list.get(position);

        String time = info.getCreateTime();

        holder.tvDay.setText(""+ TimeUtils.changeDateFormat("HH:mm:ss",time,timeMate));
        holder.tvDate.setText(""+ TimeUtils.changeDateFormat("yyyy-MM-dd",time,timeMate));
        holder.tvMoney.setText("¥ "+info.getTotal());
        String bankNum = info.getBankCard();
        // The card string must be non-null with at least four characters; for a card string shaped
        // like "xxxxxxxx1234", the label becomes "尾号: 1234".
        holder.tvBankNum.setText("尾号: "+bankNum.substring(bankNum.length() - 4, bankNum.length()));
        // The real name must be non-null because its length is read directly. The mask arguments
        // are 0 and length minus one.
        holder.tvName.setText(""+ StringUtils.hideString(info.getRealName(),0,info.getRealName().length()-1));
        // Only an Isok value of "T" counts as success. Any other value, null included, shows
        // failure. Both branches set the colour, so a recycled row never keeps the previous row's
        // colour.
        if(StringUtils.isEquals(info.getIsok(),"T")){
            holder.tvType.setText("验证成功");
            holder.tvType.setTextColor(context.getResources().getColor(R.color.blue));
        }else{
            holder.tvType.setText("验证失败");
            holder.tvType.setTextColor(context.getResources().getColor(R.color.red));
        }

        return v;
    }

    class ViewHolder {

        @ViewInject(R.id.tv_posit_item_day)private TextView tvDay;
        @ViewInject(R.id.tv_posit_item_date)private TextView tvDate;
        @ViewInject(R.id.tv_posit_item_amount)private TextView tvMoney;
        @ViewInject(R.id.tv_posit_item_type)private TextView tvType;
        @ViewInject(R.id.tv_posit_item_bankNum)private TextView tvBankNum;
        @ViewInject(R.id.tv_posit_item_name)private TextView tvName;
    }
}
