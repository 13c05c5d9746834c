/*
 * Provides a cash-in screen where an on-screen keypad builds an amount and the pay entries check
 * it and open a no-card payment screen. Views come from two injectors: xUtils for the keypad and
 * title, and ButterKnife for the pay entries. Both are bound in onCreateView before initView reads
 * them. Keypad taps go through insert, which grows sb and shows it formatted to two decimals, and
 * onResume resets sb, isDian and amount. A pay tap sets payType and TXType, goBrush checks the
 * converted amount against the limits, and the sheet from selectTxType sets tixianType and
 * launches NoCardAty or NoCardAty_Yjf by payType.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.NoCardAty;
import com.eldetia.ui.activity.NoCardAty_Yjf;
import com.eldetia.utils.AmountUtils;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.view.ActionSheetDialog;
import com.eldetia.view.AlertDialog;
import com.eldetia.view.CommonTitleBar;

import java.text.DecimalFormat;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CashInFragment extends BaseFragment {

    @ViewInject(R.id.titlebar_chongzhi_new)
    private CommonTitleBar title;// 标题栏
    @ViewInject(R.id.cashin_amount_edit)
    private EditText amountEdit;// 充值金额

    private Context ctx;

    @ViewInject(R.id.btn0)
    private Button btn0;// 0
    @ViewInject(R.id.btn1)
    private Button btn1;// 1
    @ViewInject(R.id.btn2)
    private Button btn2;// 2
    @ViewInject(R.id.btn3)
    private Button btn3;// 3
    @ViewInject(R.id.btn4)
    private Button btn4;// 4
    @ViewInject(R.id.btn5)
    private Button btn5;// 5
    @ViewInject(R.id.btn6)
    private Button btn6;// 6
    @ViewInject(R.id.btn7)
    private Button btn7;// 7
    @ViewInject(R.id.btn8)
    private Button btn8;// 8
    @ViewInject(R.id.btn9)
    private Button btn9;// 9
    @ViewInject(R.id.btn_del)
    private Button btnDel;// 删除
    @ViewInject(R.id.btn_point)
    private Button btnPoint;// 点
    /**
     * Set by the point key and cleared only by the delete key and onResume; while it is true, each
     * digit is handled as a decimal digit.
     */
    private boolean isDian = false;// 是否是续的输入的第一个点
    /**
     * Digits typed so far, unformatted; it is created in onResume, which runs before any keypad
     * tap can reach insert.
     */
    private StringBuilder sb;
    private Vibrator vibrator; // 震动
    private DecimalFormat nf;
    /**
     * Holds the formatted amount while typing; goBrush then replaces it with the
     * AmountUtils.changeY2F result, which the payment screens receive as "account".
     */
    private String amount;
    /**
     * Passed as the action of both payment intents; it starts empty.
     */
    private String action = "";
    private String TXType;
    private View layoutView;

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
    @Bind(R.id.cash_rate)
    TextView cashRate;
    /**
     * Chooses the payment route: "GHT" leads to NoCardAty and applies the upper limit in goBrush,
     * while any other value, such as "YJF", leads to NoCardAty_Yjf.
     */
    private String payType = "";
    @Bind(R.id.zfb_pay_ll)
    LinearLayout zfbPayLl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so returning to this fragment reuses
        // the same layout instead of inflating it again.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_cashin, null);
        }
        // On API 19 and above the spacer at the top is sized to the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }
        // Both injectors are needed, xUtils for the @ViewInject fields and ButterKnife for the
        // @Bind fields; initView must come after them because it uses title and the ButterKnife
        // views.
        x.view().inject(this, layoutView);
        ButterKnife.bind(this, layoutView);
        initView();
        return layoutView;
    }

    private void initView() {
        String username = MApplication.mSharedPref.getSharePrefString("username");
        // For this one stored username the quick-pay group is hidden and the separate no-card
        // entry is shown instead; both lead to the same GHT route in onClick.
        if (username.equals("13800000002")) {
            kjskAllLl.setVisibility(View.GONE);
            llCashNoCardPay.setVisibility(View.VISIBLE);
        }
        ctx = getActivity();
        vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        nf = new DecimalFormat("0.00");
        title.setActName("收银台");
        title.setCanClickDestory(getActivity(), true);
        title.hideBackBtn();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page clears the typed amount and the decimal state, and sets a new
        // key listener on the edit box.
        isDian = false;
        amountEdit.setText("");
        sb = new StringBuilder();
        amountEdit.setKeyListener(new MNumberKeyListener());
        amountEdit.setFocusable(true);
        amount = "";
    }

    /**
     * Limits hardware key input to digits and the point; getInputType returns 0, which is
     * InputType.TYPE_NULL, so no soft keyboard is requested and the keypad buttons drive input.
     */
    public class MNumberKeyListener extends NumberKeyListener {

        // 限制只输入这些字符
        @Override
        protected char[] getAcceptedChars() {
            char[] numberChars = {'.', '0', '1', '2', '3', '4', '5', '6',
                    '7', '8', '9'};
            return numberChars;
        }

        // 指定键盘布局
        @Override
        public int getInputType() {
            return 0;
        }

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    private void insert(Button btn) {

        String inputStr = btn.getText().toString();
        // An "00" key is ignored while nothing has been typed, so the amount cannot start with a
        // double zero.
        if (!(sb.length() == 0 && inputStr.equals("00"))) {

            if (isDian) {// 是否输入的是该小数点后面的字
                if (sb.toString().contains(".")) {// 若已经有小数点
                    StringBuilder sb2 = new StringBuilder(sb.toString());
                    String dian = sb2.reverse().toString();
                    // Reversing shows how many digits follow the point: index 1 means one digit,
                    // so a second is allowed. For example "12.3" reverses to "3.21", and typing 4
                    // gives "12.34"; a further digit then sees index 2 and is dropped.
                    if (dian.indexOf(".") == 1) {// 小数后面只能有两位
                        sb.append(inputStr);
                    }
                } else {// 若没有小数点
                    // First digit after the point: with nothing typed, "0." is put in front, so
                    // point then 5 gives "0.5"; otherwise the point is inserted just before the
                    // digit.
                    if (sb.length() == 0) {// 当第一个输入的为.时
                        sb.append("0." + inputStr);// 在第一个位置补0
                    } else {
                        sb.append("." + inputStr);// 若没有小数点，则插入
                    }
                }

            } else {
                sb.append(inputStr);
            }

            // The shown text is sb formatted with two decimals, e.g. "12.3" becomes "12.30"; the
            // edit box is updated only while that text is shorter than 14 characters.
            amount = nf.format(Double.parseDouble(sb.toString()));
            if (amount.length() < 14) {
                amountEdit.setText(amount);
            }
        }

    }

    @Event(value = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9,
            R.id.btn_del, R.id.btn_point, R.id.btn_cashin_sure, R.id.yl_pay_ll, R.id.kjsk_pay_ll, R.id.wechat_pay_ll, R.id.zfb_pay_ll, R.id.ll_cash_noCardPay}, type = View.OnClickListener.class)
    private void onClick(View v) {
        // Each tap gives one 15 ms vibration after no delay; -1 keeps the pattern from repeating.
        vibrator.vibrate(new long[]{0, 15}, -1);
        switch (v.getId()) {
            case R.id.btn0:
                insert(btn0);
                break;
            case R.id.btn1:
                insert(btn1);
                break;
            case R.id.btn2:
                insert(btn2);
                break;
            case R.id.btn3:
                insert(btn3);
                break;
            case R.id.btn4:
                insert(btn4);
                break;
            case R.id.btn5:
                insert(btn5);
                break;
            case R.id.btn6:
                insert(btn6);
                break;
            case R.id.btn7:
                insert(btn7);
                break;
            case R.id.btn8:
                insert(btn8);
                break;
            case R.id.btn9:
                insert(btn9);
                break;
            case R.id.btn_point:
                // The point key only switches mode; the point itself appears when the next digit
                // is typed.
                isDian = true;
                break;
            case R.id.btn_del:
                // Delete clears the whole amount, not one digit, and leaves decimal mode.
                isDian = false;
                sb.delete(0, sb.length());
                amount = "";
                amountEdit.setText("");
                break;
            case R.id.btn_cashin_sure:
                // The confirm key and the quick-pay and no-card entries all use the GHT route;
                // only yl_pay_ll uses YJF.
                payType = "GHT";
                TXType = "wuka";
                goBrush();
                break;
            case R.id.yl_pay_ll:
                payType = "YJF";
                TXType = "wuka";
                goBrush();
                break;
            case R.id.kjsk_pay_ll:
                payType = "GHT";
                TXType = "wuka";
                goBrush();
                break;
            case R.id.wechat_pay_ll:
                T.showCustomeShort("敬请期待");
                break;
            case R.id.zfb_pay_ll:
                T.showCustomeShort("敬请期待");
                break;
            case R.id.ll_cash_noCardPay:
                payType = "GHT";
                TXType = "wuka";
                goBrush();
                break;

        }
    }

    /**
     * Releases the ButterKnife fields when the view is torn down; layoutView is kept, so the next
     * onCreateView binds again to that same view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void noCardPay() {
        // Opens NoCardAty with the amount from goBrush, TXType and the tixianType picked in the
        // sheet.
        Intent intent = new Intent(ctx, NoCardAty.class);
        intent.setAction(action);
        intent.putExtra("account", amount);
        intent.putExtra("TXType", TXType);
        intent.putExtra("tixianType", tixianType);
        startActivity(intent);
    }

    private void noCardPay_YJF() {
        Intent intent = new Intent(ctx, NoCardAty_Yjf.class);
        intent.setAction(action);
        intent.putExtra("account", amount);
        intent.putExtra("TXType", TXType);
        intent.putExtra("tixianType", tixianType);
        startActivity(intent);
    }

    private void goBrush() {
        // Reads the text shown in the edit box, not sb, and passes it through
        // AmountUtils.changeY2F; an empty result is rejected as a bad format.
        amount = amountEdit.getText().toString().trim();
        amount = AmountUtils.changeY2F(amount);
        if (TextUtils.isEmpty(amount)) {
            T.ss("金额格式不正确");
            return;
        } else {
            // The result is divided by 100 with integer division to give m, which the messages
            // treat as yuan. For example "150000" gives m 1500; GHT rejects m over 10000, and
            // every route rejects m under 100 before the sheet opens.
            long m = (Long.parseLong(amount)) / 100;
            if (payType.equals("GHT")) {
                if (m > 1000 * 10) {
                    T.ss("金额不能大于10000元");
                    return;
                }
            }
            if (m >= 100) {
                selectTxType();//选择提现类型
            } else {
                T.ss("金额不能小于100元！");
            }
            return;
        }
    }

    //显示手续费
    private void showPoundage(String toCardMoney) {
        // Shows the amount that will arrive; confirming opens NoCardAty, and the cancel listener
        // does nothing.
        new AlertDialog(ctx).builder().setTitle("提示").setMsg("实到金额:" + toCardMoney + "元")
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        noCardPay();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }).show();

    }

    private String tixianType;

    //选择提现方式
    private void selectTxType() {
        // The sheet offers a single choice; picking it sets tixianType to "T0" before routing by
        // payType, "GHT" to NoCardAty and anything else to NoCardAty_Yjf.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder()
                .setTitle("请选择到账方式").setCancelable(false)
                .setCanceledOnTouchOutside(true).addSheetItem("T0到账",
                        ActionSheetDialog.SheetItemColor.Blue,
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
                        });
        dialog
                .show();

    }

}
