/*
 * Renders bank cards as coloured rows with the bank name, last four card digits, bill and due
 * days, a status label for some card states and the number of days to the next due day. Rows cycle
 * through four gradient backgrounds by position. Each row container is tagged with its position
 * and given the caller's shared click and long-click listeners. Views are inflated once and
 * injected by xUtils into a ViewHolder kept in the row tag, and sendSata replaces the list and
 * refreshes it.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.ImageUtils;
import com.eldetia.view.MtClickListener;
import com.eldetia.view.MyLongClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 银行卡列表Adapter
 */

public class MainBankAdapter extends MyBaseAdapter<BankCardInfo1.DataBean.$valuesBean> {

    private String[] stateArry = {"","还款中","","还款中","禁用"};
    private MtClickListener mListener;//item控件
    MyLongClickListener mLongClickLitener;//item长按事件
    public MainBankAdapter(Context context, List<BankCardInfo1.DataBean.$valuesBean> list, MtClickListener mListener, MyLongClickListener mLongClickLitener) {
        super(context, list);
        this.mListener=mListener;
        this.mLongClickLitener=mLongClickLitener;
    }

    public void sendSata(List<BankCardInfo1.DataBean.$valuesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @ViewInject(R.id.type_txt)
        TextView typeTxt;
        @ViewInject(R.id.state_txt)
        TextView stateTxt;
        @ViewInject(R.id.bill_txt)
        TextView billTxt;
        @ViewInject(R.id.distance_txt)
        TextView distanceTxt;
        @ViewInject(R.id.sjx_img)
        ImageView sjxImg;
        @ViewInject(R.id.bank_icon)
        ImageView bankIcon;
        @ViewInject(R.id.center_lin)
        LinearLayout centerLin;
        @ViewInject(R.id.progressBar)
        ProgressBar progressBar;
        @ViewInject(R.id.progress_txt)
        TextView progressTxt;
        @ViewInject(R.id.rl_bankItem)
        RelativeLayout llCreditCard;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mainbank_item, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The status label and its image are hidden at the start of every bind and shown again
        // only for the Payment and ErrorCard states below, so recycled rows never keep an old
        // label.
        holder.stateTxt.setVisibility(View.GONE);
        holder.sjxImg.setVisibility(View.GONE);
        BankCardInfo1.DataBean.$valuesBean info = list.get(position);
        String bankNum = info.getBankCard();
        // Keeps the last four characters of the card number; the string needs at least four
        // characters, or substring throws.
        bankNum = bankNum.substring(bankNum.length()-4, bankNum.length());
        // Backgrounds repeat every four rows as red, blue, green and yellow; for example, position
        // 5 gives 5 % 4 = 1, which is blue.
        if(position%4==0){
            holder.llCreditCard.setBackgroundResource(R.drawable.shape_my_gradient_color_red);
        }else if(position%4==1){
            holder.llCreditCard.setBackgroundResource(R.drawable.shape_my_gradient_color_blue);
        }else if(position%4==2){
            holder.llCreditCard.setBackgroundResource(R.drawable.shape_my_gradient_color_green);
        }else if(position%4==3){
            holder.llCreditCard.setBackgroundResource(R.drawable.shape_my_gradient_color_yellow);
        }
        String bankName=info.getBankName();
        holder.typeTxt.setText(""+bankName+"    "+bankNum);
        String billDate= info.getBillDate();
        String dueDate=info.getDueDate();
        holder.billTxt.setText("账单日："+billDate+"    还款日："+dueDate);
        String state=info.getCardState();
//        "CardState":卡的状态(系统内部判定）AddCard-绑卡阶段，Verifying-验证中，VerifySucc-验证成功，VerifyFail-验证失败，Payment-还款，PaymentComplete-已还清,ErrorCard
        if(!"AddCard".equals(state)&&!"Verifying".equals(state)&&!"VerifySucc".equals(state)&&!"VerifyFail".equals(state)&&!"Paying".equals(state)){
            String type;
            if("Payment".equals(state)){
                type="还款中";
                holder.sjxImg.setVisibility(View.VISIBLE);
                holder.stateTxt.setVisibility(View.VISIBLE);
                holder.stateTxt.setText(type);
            }else if(!"PaymentComplete".equals(state)&&"ErrorCard".equals(state)){
                type="异常";
                holder.sjxImg.setVisibility(View.VISIBLE);
                holder.stateTxt.setVisibility(View.VISIBLE);
                holder.stateTxt.setText(type);
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        // Setting the day to 1 and rolling back one day wraps within the same month, since roll
        // leaves the month unchanged, so maxDate is that month's last day, for example 30 in a
        // 30-day month.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        //当前时间：
        int day=Integer.valueOf(now.substring(now.length()-2, now.length()));
        // The due date is parsed as a plain day number, and a non-numeric value throws
        // NumberFormatException.
        int dueDay=Integer.valueOf(info.getDueDate());
        int distance;
        // When today is past the due day, the count wraps into next month using this month's
        // length. On the 25th of a 30-day month with due day 5, that gives 30 - 25 + 5 = 10. On
        // the 3rd with due day 5 it gives 5 - 3 = 2, and on the due day itself 0.
        if(day>dueDay){
            distance=maxDate-day+dueDay;
        }else{
            distance=dueDay-day;
        }

        if("Payment".equals(state)||"ErrorCard".equals(state)|| "Paying".equals(state)){
            // INVISIBLE hides the countdown but keeps its space, so the row layout does not shift
            // for these states.
            holder.distanceTxt.setVisibility(View.INVISIBLE);
        }else{
            holder.distanceTxt.setText("距最后还款日："+distance+"天");
            holder.distanceTxt.setVisibility(View.VISIBLE);
        }
        ImageUtils.setImg(context, holder.bankIcon, info.getLogo() );
        holder.llCreditCard.setOnClickListener(mListener);
        // The shared click and long-click listeners read the position stored under tag_first to
        // find which card was touched.
        holder.llCreditCard.setTag(R.id.tag_first,position);
        holder.llCreditCard.setTag(R.id.tag_first,position);
        holder.llCreditCard.setOnLongClickListener(mLongClickLitener);
        return convertView;
    }
}
