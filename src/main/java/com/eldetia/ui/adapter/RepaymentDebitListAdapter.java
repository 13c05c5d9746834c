/*
 * Feeds a ListView from one of two record lists chosen by the type field. Type 0 shows repayment
 * withhold records from list, and any other type shows payment records from dlist. The constructor
 * stores both lists with type left at 0. sendSata replaces both lists and sets the type together,
 * so getCount, getItem and getView keep reading the same list. Each row shows a yuan amount and
 * the raw state text, plus the date part of the creation time only for the success and failure
 * states.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.DebitModel;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.utils.UserUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RepaymentDebitListAdapter extends BaseAdapter {

    private String[] statusCodes;

    private String[] statusTitles;

    /**
     * Keeps both lists by reference; type keeps its default 0, so rows come from list until
     * sendSata sets another type.
     */
    public RepaymentDebitListAdapter(Context context, List<RepaymentDebitInfo.ContentBean.$valuesBean> list, List<DebitModel.ContentBean.$valuesBean> dlist) {
        statusCodes = new String[]{"awaitPay", "suspend", "termina", "ok", "fail"};
        statusTitles = new String[]{"待支付", "支付暂停", "支付终止", "支付成功", "支付失败"};
        this.context = context;
        this.list = list;
        this.dlist = dlist;
    }

    /**
     * Data and mode change in one call; notifyDataSetChanged makes the view call getCount and
     * getView again against the new selection.
     */
    public void sendSata(List<RepaymentDebitInfo.ContentBean.$valuesBean> list, List<DebitModel.ContentBean.$valuesBean> dlist, int type) {
        this.list = list;
        this.dlist = dlist;
        this.type = type;
        notifyDataSetChanged();
    }

    Context context;
    List<RepaymentDebitInfo.ContentBean.$valuesBean> list;
    List<DebitModel.ContentBean.$valuesBean> dlist;
    private int type;


    @Override
    public int getCount() {
        // Selects by type the same way getView does, with a null list counting as zero rows; e.g.
        // type 1 with dlist null gives 0 even when list has items.
        return type == 0 ? list != null ? list.size() : 0 : dlist != null ? dlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return type == 0 ? list.get(position) : dlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(convertView);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repayment_debit_list_layout, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind because a recycled row may still show the date of an earlier
        // success or failure record; only the two end states reveal it again.
        holder.tvDate.setVisibility(View.INVISIBLE);
        if (type == 0) {
            RepaymentDebitInfo.ContentBean.$valuesBean info = list.get(position);
            if (info.getWithHoldState().equals("代扣成功") || info.getWithHoldState().equals("代扣失败")) {
                holder.tvDate.setVisibility(View.VISIBLE);
                String createTime = info.getCreateTime();
                if (!StringUtils.isEmpty(createTime)) {
                    // Keeps the text before the last T, so 2018-03-05T10:20:30 shows as
                    // 2018-03-05; the value is expected to contain a T.
                    createTime = createTime.substring(0, createTime.lastIndexOf("T"));
                } else {
                    // A missing timestamp falls back to a fixed date string, so the date view is
                    // never blank once it is visible.
                    createTime = "2018-01-01";
                }
                holder.tvDate.setText(createTime);
            }
            // A null or empty money string leaves the amount at 0.0; otherwise the parsed value is
            // rounded by keepTwoDecimals and shown after the ¥ sign.
            double amount = 0.0;
            if (!StringUtils.isStringNull(info.getWMoney())) {
                amount = Double.parseDouble(info.getWMoney());
            }
            holder.tvAmount.setText("¥ " + UserUtils.keepTwoDecimals(amount));
            String status = info.getWithHoldState();
            holder.tvType.setText(status);
        } else {
            DebitModel.ContentBean.$valuesBean info = dlist.get(position);
            holder.tvDate.setVisibility(View.INVISIBLE);
            if (info.getPfoState().equals("代付成功") || info.getPfoState().equals("代付失败")) {
                holder.tvDate.setVisibility(View.VISIBLE);
                String createTime = info.getCreateTime();
                if (!StringUtils.isEmpty(createTime)) {
                    createTime = createTime.substring(0, createTime.lastIndexOf("T"));
                } else {
                    createTime = "2018-01-01";
                }
                holder.tvDate.setText(createTime);
            }
            // Unlike withhold records, the payment amount goes straight to keepTwoDecimals with no
            // string parsing.
            holder.tvAmount.setText("¥ " + UserUtils.keepTwoDecimals(info.getForPayMoney()));
            String status = info.getPfoState();
            holder.tvType.setText(status);
        }
        if (list != null && list.size() == position) {
            holder.viewOne.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_RepaymentDebitItem_amount)
        TextView tvAmount;
        @ViewInject(R.id.tv_RepaymentDebitItem_type)
        TextView tvType;
        @ViewInject(R.id.tv_RepaymentDebitItem_date)
        TextView tvDate;
        @ViewInject(R.id.id_view_one)
        View viewOne;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
