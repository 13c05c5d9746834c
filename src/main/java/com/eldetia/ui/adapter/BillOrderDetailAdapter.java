/*
 * Fills the detail list of one bill order in one of two modes chosen by type. Type 0 shows
 * withholding records from list, and any other value shows payout records from dlist. sendSata
 * swaps both lists and the mode together, and getCount, getItem and getView all read the list that
 * type selects. Each row shows a state coloured by outcome, an amount, a time and a date. The date
 * and the real time appear only for finished records, and the others show stars and "待执行".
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
import com.eldetia.view.ReturnPositionView;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BillOrderDetailAdapter extends BaseAdapter {
    Context context;
    List<RepaymentDebitInfo.ContentBean.$valuesBean> list;
    List<DebitModel.ContentBean.$valuesBean> dlist;
    private ReturnPositionView listener;
    /**
     * Zero until sendSata is called, so an adapter built only with the constructor reads list.
     */
    private int type;

    public BillOrderDetailAdapter(Context context, List<RepaymentDebitInfo.ContentBean.$valuesBean> list, List<DebitModel.ContentBean.$valuesBean> dlist, ReturnPositionView listener) {
        this.context = context;
        this.list = list;
        this.dlist = dlist;
        this.listener = listener;

    }

    public void sendSata(List<RepaymentDebitInfo.ContentBean.$valuesBean> list, List<DebitModel.ContentBean.$valuesBean> dlist, int type) {
        this.list = list;
        this.dlist = dlist;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list for the current mode counts as 0 rows.
        int i = 0;
        if (type == 0) {
            if (list != null) {
                i = list.size();
            }
        } else {
            if (dlist != null) {
                i = dlist.size();
            }
        }

        return i;
    }

    @Override
    public Object getItem(int position) {
        if (type == 0) {
            return list.get(position);
        } else {
            return dlist.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder(view);
            view = LayoutInflater.from(context).inflate(R.layout.item_bill_order_detail, null);
            // The holder's fields are filled from the inflated row by the @ViewInject ids.
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (type == 0) {
            RepaymentDebitInfo.ContentBean.$valuesBean info = list.get(position);
            // The date starts hidden, but both branches below make it visible. Only "代扣成功" and
            // "代扣失败" show a real date, and all other states show stars.
            holder.detailDate.setVisibility(View.INVISIBLE);
            if (info.getWithHoldState().equals("代扣成功") || info.getWithHoldState().equals("代扣失败")) {
                holder.detailDate.setVisibility(View.VISIBLE);
                String et = info.getCreateTime();
                String createDate;
                if (!StringUtils.isEmpty(et)) {
                    // The date is the text before the last "T". For example, "2018-03-05T14:30:00"
                    // gives "2018-03-05", and an empty createTime gives an empty date.
                    createDate = et.substring(0, et.lastIndexOf("T"));
                } else {
                    createDate = "";
                }
                holder.detailDate.setText(createDate + "");
            } else {
                holder.detailDate.setVisibility(View.VISIBLE);
                holder.detailDate.setText("******");
            }
            // Characters 11 to 16 give HH:mm. For example, "2018-03-05T14:30:00" gives "14:30".
            // A createTime shorter than 16 characters gives an empty time.
            String ct = info.getCreateTime();
            String detailTime = (ct != null && ct.length() >= 16) ? ct.substring(11,16) : "";
            holder.money.setText(info.getWMoney());
            // This String hides the int field type for the rest of the branch. The mode was
            // already chosen from the field above.
            String type = info.getWithHoldState();
            holder.timeTitle.setText("扣款时间");
            holder.moneyTitle.setText("扣款金额");
            // Only "代扣成功" counts as done and is shown in blue with its time. Any other state,
            // "代扣失败" included, is red and shows "待执行" in place of a time.
            if (type.equals("代扣成功")) {
                holder.state.setText("" + type);
                holder.time.setText(detailTime + "");
                holder.state.setTextColor(context.getResources().getColor(R.color.blue_main));
            } else {
                holder.state.setText(type + "");
                holder.time.setText("" + "待执行");
                holder.state.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else {
            DebitModel.ContentBean.$valuesBean info = dlist.get(position);
            holder.detailDate.setVisibility(View.INVISIBLE);
            if (info.getPfoState().equals("代付成功") || info.getPfoState().equals("代付失败")) {
                holder.detailDate.setVisibility(View.VISIBLE);
                String et = info.getCreateTime();
                String createDate;
                if (!StringUtils.isEmpty(et)) {
                    createDate = et.substring(0, et.lastIndexOf("T"));
                } else {
                    createDate = "2018-01-01";
                }
                holder.detailDate.setText(createDate + "");
            } else {
                holder.detailDate.setVisibility(View.VISIBLE);
                holder.detailDate.setText("******");
            }

            String ct = info.getCreateTime();
            String detailTime = (ct != null && ct.length() >= 16) ? ct.substring(11,16) : "";
            // Two decimals. For example, 12.5 gives "12.50" and 3 gives "3.00".
            DecimalFormat format = new DecimalFormat("0.00");
            String hkMoney = format.format(info.getForPayMoney());
            holder.money.setText(hkMoney);
            holder.time.setText(detailTime + "");
            String type = info.getPfoState();
            holder.timeTitle.setText("还款时间");
            // Only the remark "Last" turns the amount title into "预留金". A null or any other remark
            // keeps "还款金额".
            if(info.getRemark() != null){
                if (info.getRemark().equals("Last")) {
                    holder.moneyTitle.setText("预留金");
                } else {
                    holder.moneyTitle.setText("还款金额");
                }
            }else{
                holder.moneyTitle.setText("还款金额");
            }
            // The time was set from HH:mm above. For any state other than "代付成功" it is overwritten
            // with "待执行" and the state turns red.
            if (type.equals("代付成功")) {
                holder.state.setText("" + type);
                holder.time.setText(detailTime + "");
                holder.state.setTextColor(context.getResources().getColor(R.color.blue_main));
            } else {
                holder.state.setText(type + "");
                holder.time.setText("" + "待执行");
                holder.state.setTextColor(context.getResources().getColor(R.color.red));
            }

        }

        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.state_title)
        TextView stateTitle;
        @ViewInject(R.id.money_title)
        TextView moneyTitle;
        @ViewInject(R.id.time_title)
        TextView timeTitle;
        @ViewInject(R.id.state)
        TextView state;
        @ViewInject(R.id.money)
        TextView money;
        @ViewInject(R.id.time)
        TextView time;
        @ViewInject(R.id.detail_date)
        TextView detailDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
