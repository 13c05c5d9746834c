/*
 * Lets the user choose a credit card, enter a bill amount and due day, and preview a repayment
 * plan. It then submits the application through ApplyRepaymentPresenterImpl or, for some applyType
 * values, asks for a region and opens the protocol screen. The rate is read from shared
 * preferences by applyType. Each edit of the amount or due day recomputes days and fee in
 * showPlan, and the submit and protocol steps send those values. A card comes in the starting
 * intent or back from BankCardManagerAty. Once the server accepts, its own plan replaces the
 * preview and ProtocolCreditCardAty opens.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.ApplyRepaymentInfo_New;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.OnAddressSelectListener;
import com.eldetia.presenter.impl.ApplyRepaymentPresenterImpl;
import com.eldetia.presenter.view.ApplyRepaymentView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.popupwindom.AddressSelectPopup;

import java.util.Calendar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 申请还款: 填写账单金额、账单日和还款日, 按距还款日的天数生成还款计划后提交
 */
public class ApplyRepaymentAty extends BaseActivity implements ApplyRepaymentView {

    @ViewInject(R.id.titlebar_applyRepayment)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_applyRepayment_card)
    private TextView tvCard;
    @ViewInject(R.id.et_applyRepayment_amount)
    private EditText edAmount;
    @ViewInject(R.id.et_applyRepayment_billDate)
    private EditText edBillDate;
    @ViewInject(R.id.et_applyRepayment_dueDate)
    private EditText edDueDate;
    @ViewInject(R.id.tv_applyRepayment_plan)
    private TextView tvPlan;

    /**
     * Marks results coming back from BankCardManagerAty.
     */
    private static final int REQUEST_CARD = 1;
    /**
     * 按 CreditcardRepaySelectAty 的 applyType(0~6) 取其保存的费率; 0、4、6 先选地区再签协议预下单
     */
    private static final String[] RATE_KEYS = {"rlRate", "rlRate", "smart1Rate", "samrt2Rate", "samrt3Rate", "full1payRate", "full2payRate"};

    private ApplyRepaymentPresenterImpl impl;
    /**
     * The chosen card; submitting is refused while it is null.
     */
    private BankCardInfo1.DataBean.$valuesBean card;
    /**
     * A percentage: 0.8 means 0.8 percent of the amount becomes the fee.
     */
    private double rate;
    /**
     * Set by showPlan; 0 means no valid plan and blocks submitting.
     */
    private int days;
    private double fee;
    /**
     * Is -1 when the intent carries none, which selects the general "rate" key.
     */
    private int applyType;

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_repayment;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        // The title depends on the intent action; any other action shows the apply title.
        title.setActName("action_i_need_repayment_now".equals(getIntent().getAction()) ? "我要还款" : "申请还款");
        title.setCanClickDestory(this, true);
        impl = new ApplyRepaymentPresenterImpl(this);
        applyType = getIntent().getIntExtra("applyType", -1);
        // Example: applyType 2 reads "smart1Rate", and both 0 and 1 read "rlRate".
        rate = StringUtils.toDouble(MApplication.mSharedPref.getSharePrefString(applyType < 0 ? "rate" : RATE_KEYS[applyType]));
        setCard((BankCardInfo1.DataBean.$valuesBean) getIntent().getSerializableExtra("bankCardInfo"));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPlan();
            }
        };
        // Only the amount and the due day are watched; the bill date plays no part in the plan.
        edAmount.addTextChangedListener(watcher);
        edDueDate.addTextChangedListener(watcher);
    }

    private void setCard(BankCardInfo1.DataBean.$valuesBean bean) {
        card = bean;
        if (card != null) {
            tvCard.setText(card.getBankName() + "  " + StringUtils.hideString(card.getBankCard(), 0, 4));
            // After initView has attached the watcher, setting the due day here fires it like
            // typing does, so a newly chosen card recomputes the plan.
            edBillDate.setText(card.getBillDate());
            edDueDate.setText(card.getDueDate());
        }
    }

    /**
     * 距下一个还款日的天数, 如今天5号、还款日20号为15天; 还款日已过则算到下月
     */
    private int daysToDueDate(int dueDay) {
        Calendar today = Calendar.getInstance();
        // The clone keeps the current time of day, so the difference is whole days and rounding
        // only absorbs daylight-saving shifts.
        Calendar due = (Calendar) today.clone();
        // Clamps to the month's length, so due day 31 in a 30-day month becomes the 30th.
        due.set(Calendar.DAY_OF_MONTH, Math.min(dueDay, due.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A due day that is today or already past moves to next month, so the result is at least 1
        // and showPlan never divides by 0. Example: today is the 25th of a 30-day month and the
        // due day is 20, giving the 20th of next month, 25 days away.
        if (!due.after(today)) {
            due.add(Calendar.MONTH, 1);
            // Clamps again for the new month, e.g. 31 becomes 28 in a 28-day month.
            due.set(Calendar.DAY_OF_MONTH, Math.min(dueDay, due.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return (int) Math.round((due.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    /**
     * 还款计划: 天数、每日还款、手续费、合计
     */
    private void showPlan() {
        double amount = StringUtils.toDouble(edAmount.getText().toString());
        // The (int) cast truncates a decimal entry, so "20.7" gives day 20.
        int dueDay = (int) StringUtils.toDouble(edDueDate.getText().toString());
        // Any invalid input clears the preview and sets days to 0, which the submit check rejects.
        if (amount <= 0 || dueDay < 1 || dueDay > 31) {
            days = 0;
            tvPlan.setText("");
            return;
        }
        days = daysToDueDate(dueDay);
        // Example: amount 10000 at rate 0.8 gives fee 80. With 15 days the plan shows 666.666… per
        // day before formatting and a total of 10080.
        fee = amount * rate / 100;
        tvPlan.setText(planText(days, amount / days, fee, rate, amount + fee));
    }

    /**
     * 还款计划文字: 提交前的预估和服务器返回的计划用同一格式
     */
    private static String planText(int days, double dayTotal, double fee, double rate, double total) {
        // Used for both the local preview and the server's reply, so both read the same.
        return "还款天数：" + days + "天\n每日还款：" + UserUtils.keepTwoDecimals(dayTotal)
                + "元\n手续费：" + UserUtils.keepTwoDecimals(fee) + "元(费率" + rate + "%)\n合计：" + UserUtils.keepTwoDecimals(total) + "元";
    }

    @Event({R.id.tv_applyRepayment_card, R.id.btn_applyRepayment_sure})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_applyRepayment_card:
                // The chosen card comes back in onActivityResult under REQUEST_CARD.
                startActivityForResult(new Intent(this, BankCardManagerAty.class), REQUEST_CARD);
                break;
            case R.id.btn_applyRepayment_sure:
                String amount = edAmount.getText().toString().trim();
                if (card == null) {
                    T.showCustomeShort("请选择信用卡");
                } else if (StringUtils.stringIsNull(amount)) {
                    T.showCustomeShort("请输入账单金额");
                } else if (StringUtils.stringIsNull(edBillDate.getText().toString())) {
                    T.showCustomeShort("请输入账单日");
                } else if (days == 0) {
                    T.showCustomeShort("请输入正确的还款日");
                } else if (applyType == 0 || applyType == 4 || applyType == 6) {
                    new AddressSelectPopup(this, new OnAddressSelectListener() {
                        @Override
                        public void onAddressClick(String province, String city, String area, String code) {
                            toProtocol(code);
                        }
                    }, applyType).showPopupWindow(tvPlan);
                } else {
                    // The fee goes as formatted text, repaymentDay gets the number of days until
                    // the due date rather than the day of month, and the postscript is empty.
                    impl.applyRepayment(MApplication.mSharedPref.getSharePrefString("uid"), card.getId(), amount,
                            UserUtils.keepTwoDecimals(fee), days + "", rate + "", "");
                }
                break;
        }
    }

    private void toProtocol(String areaCode) {
        String amount = edAmount.getText().toString().trim();
        Intent intent = new Intent(this, CreditCardRepatmentProtocolAty.class);
        intent.putExtra("AreaCode", areaCode);
        intent.putExtra("CId", card.getId());
        intent.putExtra("BorrowTotal", amount);
        // Only types 0, 4 and 6 reach here: 6 maps to "General", 4 to "Clever" and 0 to
        // "YktNUnionPay", while ChannelType is "Ykt" only for 0.
        intent.putExtra("TradeType", applyType == 6 ? "General" : applyType == 4 ? "Clever" : "YktNUnionPay");
        intent.putExtra("HkDay", days + "");
        // The daily amount is recomputed from the raw text; days is at least 1 here because
        // submitting required it to be non-zero.
        intent.putExtra("DayTotal", UserUtils.keepTwoDecimals(StringUtils.toDouble(amount) / days));
        intent.putExtra("ChargeFee", UserUtils.keepTwoDecimals(fee));
        intent.putExtra("bankCardInfo", card);
        intent.putExtra("ChannelType", applyType == 0 ? "Ykt" : "Ys");
        intent.putExtra("applyType", applyType);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CARD && resultCode == RESULT_OK && data != null) {
            setCard((BankCardInfo1.DataBean.$valuesBean) data.getSerializableExtra("bankCardInfo"));
        }
    }

    @Override
    public void applyRepaymentLoading() {
        showLoadingDialog("提交中...");
    }

    @Override
    public void applyRepaymentSuccess(ApplyRepaymentInfo_New info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            ApplyRepaymentInfo_New.DataBean d = info.getData();
            // The server's figures replace the preview, with the total being the borrowed amount
            // plus the charge.
            tvPlan.setText(planText(d.getHkDay(), d.getDayTotal(), d.getCharge(), d.getRate(), d.getBorrowTotal() + d.getCharge()));
            // 确认借款协议后进入订单支付
            Intent intent = new Intent(this, ProtocolCreditCardAty.class);
            // The server's data object, not the card bean, travels under "bankCardInfo"; NeedSms
            // is passed as text under "issms".
            intent.putExtra("bankCardInfo", info.getData());
            intent.putExtra("issms", String.valueOf(info.getData().getNeedSms()));
            intent.putExtra("BillDate", edBillDate.getText().toString());
            intent.putExtra("DueDate", edDueDate.getText().toString());
            intent.putExtra("bankname", card.getBankName());
            startActivity(intent);
        }
    }

    @Override
    public void applyRepaymentFail(String msg) {
        dismissLoadingDialog();
        // Shows either the server's refusal text or the timed-out message from the presenter.
        UserUtils.showMsg(this, msg);
    }
}
