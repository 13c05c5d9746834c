/*
 * Runs a cash-in screen where a custom on-screen keypad builds a yuan amount and a payment entry
 * checks it and opens a no-card payment screen with it in fen. Keypad taps go through onClick to
 * insert, which grows the shared StringBuilder sb and shows it formatted to two decimals. onResume
 * clears sb, the dot flag and the field each time the screen comes back. The payment entries set
 * payType and TXType, goBrush converts and range-checks the shown amount, selectTxType asks for
 * the settlement mode, and that mode plus payType pick NoCardAty or NoCardAty_Yjf. Views come from
 * two binders: xUtils injection for the @ViewInject fields and the @Event handler, and ButterKnife
 * for the @Bind fields.
 */
package com.eldetia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.utils.AmountUtils;
import com.eldetia.utils.T;
import com.eldetia.view.ActionSheetDialog;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import java.text.DecimalFormat;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CheckStandAty extends BaseActivity {
    /**
     * Raw keypad input before formatting, e.g. "12.5". Digits are only appended and the dot always
     * comes with a digit after it, so the text always parses with Double.parseDouble.
     */
    private StringBuilder sb;
    /**
     * Set by the dot key and kept until delete or onResume, so every later digit goes through the
     * decimal branch of insert.
     */
    private boolean isDian = false;
    private Vibrator vibrator;
    private DecimalFormat nf;
    /**
     * Holds the formatted yuan text while typing. goBrush then overwrites it with the fen value
     * that is passed on as the "account" extra.
     */
    private String amount;
    private Context ctx;
    @Bind(R.id.zfb_pay_ll)
    LinearLayout zfbPayLl;
    @Bind(R.id.wechat_pay_ll)
    LinearLayout wechatPayLl;
    @Bind(R.id.yl_pay_ll)
    LinearLayout ylPayLl;
    @Bind(R.id.kjsk_pay_ll)
    LinearLayout kjskPayLl;
    @Bind(R.id.kjsk_all_ll)
    LinearLayout kjskAllLl;
    @Bind(R.id.ll_cash_noCardPay)
    LinearLayout llCashNoCardPay;

    @ViewInject(R.id.btn1)
    private Button btn1;

    @ViewInject(R.id.btn2)
    private Button btn2;

    @ViewInject(R.id.btn3)
    private Button btn3;

    @ViewInject(R.id.btn4)
    private Button btn4;

    @ViewInject(R.id.btn5)
    private Button btn5;

    @ViewInject(R.id.btn6)
    private Button btn6;

    @ViewInject(R.id.btn7)
    private Button btn7;

    @ViewInject(R.id.btn8)
    private Button btn8;

    @ViewInject(R.id.btn9)
    private Button btn9;

    @ViewInject(R.id.btn0)
    private Button btn0;

    @ViewInject(R.id.btn_del)
    private Button btnDel;

    @ViewInject(R.id.btn_point)
    private Button btnPoint;

    @ViewInject(R.id.cashin_amount_edit)
    private EditText amountEdit;

    /**
     * Never reassigned in this class; passed as the Intent action to both payment screens.
     */
    private String action = "";
    private String payType = "";

    //提现类型
    private String tixianType;
    /**
     * Every payment entry here sets TXType to "wuka". tixianType is set only when a mode is picked
     * in selectTxType.
     */
    private String TXType;

    @Override
    protected int getContentView() {
        return R.layout.fragment_cashin;
    }

    @Override
    protected void initView() {

        // Both binders must run before the visibility changes below, which use ButterKnife fields,
        // and before any keypad tap, which relies on the xUtils-injected buttons and handler.
        x.view().inject(this);
        ButterKnife.bind(this);
        ylPayLl.setVisibility(View.GONE);
        // For one specific stored username, the quick-pay group is hidden and the separate no-card
        // entry is shown instead. Every other user keeps the layout defaults.
        if (MApplication.mSharedPref.getSharePrefString("username").equals
                ("13000000000")) {
            kjskAllLl.setVisibility(View.GONE);
            llCashNoCardPay.setVisibility(View.VISIBLE);
        }
        // Shows the rate string saved under TX_RATE as it is, without formatting.
        cashRate.setText(MApplication.mSharedPref.getSharePrefString("TX_RATE"));
        ctx = this;
        vibrator = (Vibrator) ctx.getSystemService(Context
                .VIBRATOR_SERVICE);// 获取系统震动服务
        nf = new DecimalFormat("0.00");
        title.setActName("我的收款");
        title.setCanClickDestory(this, true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets all keypad state, so an amount from an earlier visit is never reused, including
        // after returning from a payment screen.
        isDian = false;
        amountEdit.setText("");
        sb = new StringBuilder();
        amount = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Event(value = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id
            .btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id
            .btn_point, R.id.btn0, R.id.btn_del, R.id.btn_cashin_sure, R
            .id.zfb_pay_ll, R.id.wechat_pay_ll, R.id.yl_pay_ll, R.id
            .kjsk_pay_ll, R.id.ll_cash_noCardPay})
    private void onClick(View v) {
        // The pattern {0, 15} with repeat -1 gives one 15 ms buzz with no delay and no repeat on
        // every handled click.
        vibrator.vibrate(new long[]{0, 15}, -1);
        int i = v.getId();
        if (i == R.id.btn1) {
            insert(btn1);

        } else if (i == R.id.btn2) {
            insert(btn2);

        } else if (i == R.id.btn3) {
            insert(btn3);

        } else if (i == R.id.btn4) {
            insert(btn4);

        } else if (i == R.id.btn5) {
            insert(btn5);

        } else if (i == R.id.btn6) {
            insert(btn6);

        } else if (i == R.id.btn7) {
            insert(btn7);

        } else if (i == R.id.btn8) {
            insert(btn8);

        } else if (i == R.id.btn9) {
            insert(btn9);

        } else if (i == R.id.btn0) {
            insert(btn0);
        } else if (i == R.id.btn_point) {
            // The dot is not shown yet; insert writes it into sb together with the next digit.
            isDian = true;
        } else if (i == R.id.btn_del) {
            // Delete clears the whole amount, not just the last character.
            isDian = false;
            sb.delete(0, sb.length());
            amount = "";
            amountEdit.setText("");
        } else if (i == R.id.btn_cashin_sure) {
            payType = "GHT";
            TXType = "wuka";
            goBrush();
        } else if (i == R.id.zfb_pay_ll) {
            T.showCustomeShort("敬请期待");
        } else if (i == R.id.wechat_pay_ll) {
            T.showCustomeShort("敬请期待");
        } else if (i == R.id.yl_pay_ll) {
            // The only entry that selects YJF, which sends the flow to NoCardAty_Yjf; every other
            // entry uses GHT.
            payType = "YJF";
            TXType = "wuka";
            goBrush();
        } else if (i == R.id.kjsk_pay_ll) {
            payType = "GHT";
            TXType = "wuka";
            goBrush();
        } else if (i == R.id.ll_cash_noCardPay) {
            payType = "GHT";
            TXType = "wuka";
            goBrush();
        }
    }

    public class MNumberKeyListener extends NumberKeyListener {
        /**
         * Limits typed input to digits and the decimal point. Input type 0 equals
         * InputType.TYPE_NULL.
         */
        @Override
        protected char[] getAcceptedChars() {
            char[] numberChars = {'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            return numberChars;
        }

        @Override
        public int getInputType() {
            return 0;
        }
    }

    /**
     * Appends the pressed key's label to sb and redisplays it. With isDian set and a dot already
     * present, the reversed text has the dot at index 1 only when exactly one decimal is present,
     * so a second decimal is allowed and a third is ignored. For example, "12.5" reverses to
     * "5.21", so "3" gives "12.53"; "12.53" reverses to "35.21", so further digits are dropped.
     * Without a dot yet, the dot and the digit are added together, with a leading 0 on empty
     * input, e.g. "7" gives "0.7".
     */
    private void insert(Button btn) {
        String str = btn.getText().toString();
        if (sb.length() == 0 && str.equals("00")) {
            // 首位不能输入 00
        } else {
            if (isDian) {
                if (sb.toString().contains(".")) {
                    StringBuilder sb1 = new StringBuilder(sb.toString());
                    String str1 = sb1.reverse().toString();
                    if (str1.indexOf(".") == 1) {

                        sb.append(str);
                    }

                } else {
                    if (sb.length() == 0) {
                        sb.append("0." + str);
                    } else {
                        sb.append("." + str);
                    }
                }
            } else {
                sb.append(str);
            }

            // DecimalFormat "0.00" pads or rounds to two places, e.g. "0.7" is shown as "0.70".
            amount = nf.format(Double.parseDouble(sb.toString()));
            // At 14 characters or more, the field keeps its previous text while sb still holds the
            // new digit.
            if (amount.length() < 14) {
                amountEdit.setText(amount);
            }

        }
    }

    @Bind(R.id.cash_rate)
    TextView cashRate;
    @ViewInject(R.id.titlebar_chongzhi_new)
    private CommonTitleBar title;

    /**
     * 无卡支付
     */
    private void noCardPay() {
        // amount is in fen by now, because goBrush converted it before selectTxType led here; the
        // same holds for noCardPay_YJF.
        Intent i = new Intent(ctx, NoCardAty.class);
        i.setAction(action);
        i.putExtra("account", amount);
        i.putExtra("TXType", TXType);
        i.putExtra("tixianType", tixianType);
        startActivity(i);
    }

    /**
     * 无卡支付
     */
    private void noCardPay_YJF() {
        Intent i = new Intent(ctx, NoCardAty_Yjf.class);
        i.setAction(action);
        i.putExtra("account", amount);
        i.putExtra("TXType", TXType);
        i.putExtra("tixianType", tixianType);
        startActivity(i);
    }

    private void goBrush() {
        // Reads the formatted field instead of sb, so the value checked is the one shown, e.g.
        // "150.00".
        amount = amountEdit.getText().toString().trim();
        amount = AmountUtils.changeY2F(amount);// 转成分
        if (TextUtils.isEmpty(amount)) {
            T.showCustomeShort("金额格式不正确");
        } else {
            // Integer division truncates to whole yuan before the limits are checked. "10000.50"
            // gives 1000050 fen and money 10000, which passes the GHT cap, while "99.99" gives 99
            // and is rejected.
            long money = Long.parseLong(amount) / 100;
            if (payType.equals("GHT") && money > 10000) {
                T.showCustomeShort("金额不能大于10000元");
            } else {
                // The 100-yuan minimum applies to every payType; the 10000 cap applies only to
                // GHT.
                if (money >= 100) {
                    selectTxType();
                } else {
                    T.showCustomeShort("金额不能小于100元！");
                }
            }
        }
    }

    /**
     * 显示手续费
     *
     * @param toCardMoney 实到金额
     */
    private void showPoundage(String toCardMoney) {
        // Confirm always opens the GHT screen through noCardPay; cancel only closes the dialog.
        new AlertDialog(ctx).builder().setTitle("提示")
                .setMsg("实到金额:" + toCardMoney + "元")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noCardPay();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 选择到账方式
     */
    private void selectTxType() {

        // Offers a single T0 option. Back does not close the sheet, but a touch outside does,
        // which leaves the amount entered and starts nothing.
        new ActionSheetDialog(this).builder()
                .setTitle("请选择到账方式")
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("T0到账", ActionSheetDialog.SheetItemColor
                                .Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tixianType = "T0";

                                if (payType.equals("GHT")) {
                                    noCardPay();
                                } else {
                                    noCardPay_YJF();
                                }

                            }
                        })
                .show();
    }
}
