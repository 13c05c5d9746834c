/*
 * Binds repayment withhold records to bill rows that show the creation date, the repayment and
 * borrow totals in yuan, and a state label that also acts as a button. The sort value is read from
 * shared preferences once, at construction. When sort is One, awaiting or failed records get an
 * enabled start-repayment button and all other states get a disabled label; any other sort shows
 * only disabled text from strTitle_2. Each label is tagged with its row position and given the
 * injected MyClickListener, so the handler can find the record from that tag. sendSata swaps the
 * list and triggers a redraw.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.MyClickListener;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.TimeUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RepaymentInfoListAdapter extends MyBaseAdapter<RepaymentDebitInfo.ContentBean.$valuesBean> {
    /**
     * State codes; strTitle and strTitle_2 are matched to this array by index, so all three arrays
     * must keep the same order and length.
     */
    private String str[] = {"awaitPay", "termina", "ok", "fail"};
    private String strTitle[] = {"开始还款", "已取消", "已完成", "开始还款"};

    private String strTitle_2[] = {"未还款", "已取消", "已完成", "还款失败"};

    private MyClickListener myClickListener;
    String sort;

    public RepaymentInfoListAdapter(Context context,
                                    List<RepaymentDebitInfo.ContentBean.$valuesBean> list, MyClickListener myClickListener) {
        super(context, list);
        this.myClickListener = myClickListener;
        // Read only here, so a changed sort preference affects only adapters created afterwards.
        sort = MApplication.mSharedPref.getSharePrefString("sort");
    }

    public void sendSata(List<RepaymentDebitInfo.ContentBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.tv_item_repaymentInfoBill_date)
        TextView tvDate;
        @ViewInject(R.id.tv_item_repaymentInfoBill_type)
        TextView tvType;
        @ViewInject(R.id.tv_item_repaymentInfoBill_repaymentAmount)
        TextView tvRepaymentAmount;
        @ViewInject(R.id.tv_item_repaymentInfoBill_debitAmount)
        TextView tvDebitAmount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_repayment_info_bill_layout, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RepaymentDebitInfo.ContentBean.$valuesBean info = list.get(position);

        String date = info.getCreateTime();
        holder.tvDate.setText(TimeUtils.changeDateFormat("yyyy-MM-dd", date, "yyyy/MM/dd HH:ss:mm"));
        holder.tvRepaymentAmount.setText(info.getWMoney() + "元");
        holder.tvDebitAmount.setText(info.getBorrowTotal() + "元");
        String type = info.getWithHoldState();
        // In the One mode each branch sets text, text colour, background and enabled state
        // together, so a recycled row keeps no styling from another state.
        if (StringUtils.isEquals(sort, "One")) {
            for (int i = 0; i < str.length; i++) {
                // Done state: blue text on white, not clickable.
                if (StringUtils.isEquals(type, str[2])) {// 已完成
                    holder.tvType.setText(strTitle[2]);
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.blue));
                    holder.tvType.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvType.setEnabled(false);
                } else if (StringUtils.isEquals(type, str[0]) || StringUtils.isEquals(type, str[3])) {
                    holder.tvType.setText("开始还款");
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvType.setBackground(context.getResources().getDrawable(R.drawable.selector_next_normal));
                    holder.tvType.setEnabled(true);
                } else {// 已取消
                    holder.tvType.setText(strTitle[1]);
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.zi_gray));
                    holder.tvType.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvType.setEnabled(false);
                }

            }
        } else {
            StringUtils.toLog(type);
            // For other sort values, the text is set only when the state matches an entry in str.
            // Otherwise the label is left empty and disabled.
            holder.tvType.setText("");
            holder.tvType.setEnabled(false);
            for (int i = 0; i < str.length; i++) {
                // e.g. state fail matches index 3 and shows strTitle_2[3], the repayment-failed
                // text.
                if (StringUtils.isEquals(type, str[i])) {
                    holder.tvType.setText(strTitle_2[i]);
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.zi_gray));
                    holder.tvType.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvType.setEnabled(false);
                }
            }
        }
        // The position tag lets the shared listener find the tapped record; the listener is
        // attached in every case, but a disabled view does not deliver clicks.
        holder.tvType.setTag(position);
        holder.tvType.setOnClickListener(myClickListener);
        return convertView;
    }
}
