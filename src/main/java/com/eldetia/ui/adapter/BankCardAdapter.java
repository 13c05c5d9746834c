/*
 * Fills a list of the user's credit cards. Each row shows the masked card number, a shortened bank
 * name, a background chosen from the bank name, a status label mapped from the card state and the
 * bank logo. When the card is in the Paying state and the list is not in card-picking mode, a
 * cancel button opens a confirm dialog. Confirming posts the card id and state to the card-state
 * URL and, on code 1000, reloads the screen and hides the button. Clicks and long clicks on the
 * row go to the two listeners passed in, with the row position stored as a tag.
 */
package com.eldetia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.MyBankCardAty;
import com.eldetia.ui.base.MyBaseAdapter;
import com.eldetia.utils.BankBgUtils;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.MtClickListener;
import com.eldetia.view.MyLongClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的银行卡---adapter
 */

public class BankCardAdapter extends MyBaseAdapter<BankCardInfo1.DataBean.$valuesBean> {
    private MtClickListener mListener;
    MyLongClickListener mLongClickLitener;
    private String[] stateArry = {"", "还款中", "", "还款中", "禁用"};
    /**
     * Compared with "选择信用卡" on every bind. When equal, the list is in picking mode and the cancel
     * button is never shown.
     */
    private String action;


    public BankCardAdapter(Context context, List<BankCardInfo1.DataBean.$valuesBean> list, MtClickListener mListener, MyLongClickListener mLongClickLitener, String action) {
        super(context, list);
        this.mListener = mListener;
        this.mLongClickLitener = mLongClickLitener;
        this.action = action;
    }


    public void sendSata(List<BankCardInfo1.DataBean.$valuesBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled. Each field below, including the cancel button's visibility and
        // listener, is set again on every bind, so nothing carries over from the previous row.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.bank_card_item, null);
            x.view().inject(holder, view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BankCardInfo1.DataBean.$valuesBean info = list.get(position);

        String bankNum = info.getBankCard();
        if (bankNum != null) {
            bankNum = StringUtils.hideString(bankNum, 0, 4);
        }
        MyUtilss.setTextTypeface(context, holder.tvCardNum, "AGENCYR.TTF");
        holder.tvCardNum.setText("" + bankNum);
        String bankName = info.getBankName();//银行的名字
        // The background is chosen from the full bank name before it is shortened below, so long
        // names still match.
        BankBgUtils.setBg(holder.llCreditCard, bankName);
        // Names longer than 8 characters keep their first 6 and get "***". For example, a
        // 10-character name becomes 6 characters plus the stars, 9 in all.
        if (bankName.length() > 8) {
            bankName = bankName.substring(0, 6) + "***";
        }
        holder.tvBankName.setText(bankName);
        holder.tvBankType.setText("信用卡");


        //获取到卡的状态（我的卡要显示还款的状态）
        String state = info.getCardState();
        // Stays null for any state not listed below, and tvType is then given that null.
        String type = null;
        if ("AddCard".equals(state)) {
            type = "添加卡";
        } else if ("Verifying".equals(state)) {
            type = "验证中";
        } else if ("VerifySucc".equals(state)) {
            type = "验证成功";
        } else if ("VerifyFail".equals(state)) {
            type = "验证失败";
        } else if ("Paying".equals(state)) {
            type = "支付中";
        } else if ("Payment".equals(state)) {
            type = "还款中";
        } else if ("PaymentComplete".equals(state)) {
            type = "还款完成";
        } else if ("ErrorCard".equals(state)) {
            type = "异常卡片";
        }
        // The cancel button is hidden in picking mode whatever the state. Otherwise it is visible
        // only for Paying, and every other state hides it again.
        if (StringUtils.isEquals(action, "选择信用卡")) {
            holder.cancel.setVisibility(View.GONE);
        } else {
            //如果这个卡的卡片状态是"Paying"，那么就显示取消按钮
            if ("Paying".equals(state)) {
                holder.cancel.setVisibility(View.VISIBLE);
                // The anonymous listeners need a final reference. The click listener is replaced
                // on each bind, so it captures the info of the row now shown.
                final ViewHolder holderCopy = holder;
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog(context)
                                .builder()
                                .setTitle("提示")
                                .setMsg("由于网络延迟原因，请在提交订单3-5分钟后再取消订单，提交订单之后取消订单，不会退还手续费")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The request body carries the card id and its current
                                        // state. If put throws, the error is printed and the post
                                        // still goes out with the keys already added.
                                        JSONObject obj = new JSONObject();
                                        try {
                                            obj.put("CId", info.getId());
                                            obj.put("CardState", info.getCardState());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The call is asynchronous. The callbacks below run after
                                        // the dialog is closed, on the row the holder shows at
                                        // that time.
                                        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateCardState), obj, new MyHttpCallBack<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                super.onSuccess(result);
                                                try {
                                                    JSONObject obj = new JSONObject(result);
                                                    // Only code 1000 counts as success. In that case
                                                    // context must be a MyBankCardAty, or the cast
                                                    // throws. Its request() reloads the cards, and the
                                                    // button is hidden at once. Any other code only
                                                    // shows the failure message, and a reply that is not
                                                    // JSON is printed and ignored.
                                                    if (obj.optInt("Code") == 1000) {
                                                        UserUtils.showMsg(context, "取消订单成功");
                                                        ((MyBankCardAty) context).request();
                                                        holderCopy.cancel.setVisibility(View.GONE);
                                                    } else {
                                                        UserUtils.showMsg(context, "取消订单失败");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {
                                                super.onError(ex, isOnCallback);
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }
                });

            } else {
                holder.cancel.setVisibility(View.GONE);
            }
        }
        holder.tvType.setText(type);


        ImageUtils.setImg(context, holder.imgLogo, info.getLogo());

        // Both shared listeners sit on the same row layout, which carries the row position under
        // tag_first.
        holder.llCreditCard.setOnClickListener(mListener);
        holder.llCreditCard.setTag(R.id.tag_first, position);
        holder.llCreditCard.setTag(R.id.tag_first, position);
        holder.llCreditCard.setOnLongClickListener(mLongClickLitener);

        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.rl_bankItem)
        LinearLayout llCreditCard;
        @ViewInject(R.id.img_bankItem_bankIcon)
        ImageView imgLogo;
        @ViewInject(R.id.tv_bankItem_bankName)
        TextView tvBankName;
        @ViewInject(R.id.tv_bankItem_bankType)
        TextView tvBankType;
        @ViewInject(R.id.tv_bankItem_type)
        TextView tvType;
        @ViewInject(R.id.tv_bankItem_bankNum)
        TextView tvCardNum;
        @ViewInject(R.id.id_cancel)
        TextView cancel;

    }

}
