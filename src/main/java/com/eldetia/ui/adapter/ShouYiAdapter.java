/*
 * Shows earning records as rows. Each row holds the date and time split from the creation
 * timestamp, the earned money with a plus sign, the fee and rate, a masked user name, the total
 * and a trade-type label. sendSata replaces the list and triggers a redraw. getCount treats a null
 * list as empty, and getView reads the list by position.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.ShouYiModel;
import com.eldetia.utils.UserUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ShouYiAdapter extends BaseAdapter {

    private Context context;

    private List<ShouYiModel.DataBean.$valuesBean> list;

    public ShouYiAdapter(Context context, List<ShouYiModel.DataBean.$valuesBean> list) {
        this.context = context;
        this.list = list;
    }

    public void sendSata(List<ShouYiModel.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @ViewInject(R.id.img_itemRebate2_head)
        ImageView imgHead;
        @ViewInject(R.id.tv_itemRebate2_phone)
        TextView tvPhone;
        @ViewInject(R.id.tv_itemRebate2_date)
        TextView tvDate;
        @ViewInject(R.id.tv_itemRebate2_time)
        TextView tvTime;
        @ViewInject(R.id.tv_itemRebate2_getAmount)
        TextView tvGetAmount;
        @ViewInject(R.id.tv_itemRebate2_tradingAmount)
        TextView tvTradingAmount;

        @ViewInject(R.id.totalmoney_txt)
        TextView totalmoney;

        @ViewInject(R.id.type_txt)
        TextView type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rebate2_list_layout, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShouYiModel.DataBean.$valuesBean info = list.get(position);
        String createTime = info.getCreateTime();
        // Only a non-empty timestamp updates the date and time views, and it is expected to
        // contain a T.
        if (!StringUtils.isEmpty(createTime)) {
            // Splits at the last T: 2018-03-05T10:20:30.123 gives date 2018-03-05 and time
            // 10:20:30. The fraction is cut at the last dot only when a dot is present; otherwise
            // the whole tail is the time.
            String date = createTime.substring(0, createTime.lastIndexOf("T"));
            String time = createTime.substring(createTime.lastIndexOf("T") + 1, createTime.length());
            if (createTime.contains(".")) {
                time = createTime.substring(createTime.lastIndexOf("T") + 1, createTime.lastIndexOf("."));
            }
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
        }
        holder.tvGetAmount.setText("+" + UserUtils.keepTwoDecimals(info.getMoney()));
        // Fee and rate share one view, each rounded through keepTwoDecimals.
        String fee = "手续费:" + UserUtils.keepTwoDecimals(info.getCTotal()) + "  费率:" + UserUtils.keepTwoDecimals(info.getRate());
        holder.tvTradingAmount.setText(fee);
        // Masks the name through hideString with the same 3 and 4 arguments that StatisticAdapter
        // uses for phone numbers.
        holder.tvPhone.setText(StringUtils.hideString(info.getOUserName(), 3, 4));

        if (Double.valueOf(info.getTotal()) == null) {
            holder.totalmoney.setText("总金额：0.0");
        } else {
            holder.totalmoney.setText("总金额：" + info.getTotal());
        }

        // The raw trade-type code is turned into display text by UserUtils before it is shown.
        String type = info.getTradeType();
        type = UserUtils.getTradeType(type);

        String area = "";
        // If a share state is present, the label is the trade type and an area joined by a dash,
        // with the area taken from the share type; otherwise the label is the trade type alone.
        if (info.getShareState() != null) {
            area = UserUtils.getAreaType(info.getShareType());
            holder.type.setText(type + "-" + area);
        } else {
            holder.type.setText(type);
        }

        return convertView;
    }
}
