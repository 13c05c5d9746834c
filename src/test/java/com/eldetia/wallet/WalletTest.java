package com.eldetia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.CreditActivity;
import com.eldetia.ui.activity.MainActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.PositTotalListAty;
import com.eldetia.ui.activity.RebateBillListAty;
import com.eldetia.ui.activity.ShouYiAty;
import com.eldetia.ui.activity.StatisticActivity;
import com.eldetia.ui.activity.TradeDetailAty;
import com.eldetia.ui.activity.TradingAllListBAty;
import com.eldetia.ui.activity.TxDetailActivity;
import com.eldetia.ui.activity.WithdrawalListActivity;
import com.eldetia.ui.activity.YourReceiptActivity;
import com.eldetia.ui.fragment.NewWalletFrm;
import com.eldetia.ui.fragment.WallteFragment;
import com.eldetia.entity.RepaymentDebitInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** The wallet: figures, withdrawals, money lists and statistics, against the stand-in's money movements. */
public class WalletTest extends AppTest {
    static final String YESTERDAY = LocalDate.now().minusDays(1) + "T10:00:00";

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a).getCount();
    }

    static String row(ListView lv, int i, int id) {
        ListAdapter a = lv.getAdapter();
        a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
        return text(a.getView(i, null, lv), id);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the app's AlertDialog on top, or "". */
    static String alert() {
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg);
        return t == null ? "" : t.getText().toString();
    }

    /** A finger drag on a pull-to-refresh view: dy > 0 pulls down, dy < 0 pulls up. */
    static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = 400;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 4, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], x, ys[i], 0));
        }
    }

    /** A paid collection of 1000 (fee 6) paying 994 in, a 50 deposit on a repayment, and rebates today and yesterday. */
    private Store.User userWithMoney(String phone) {
        Store.User u = login(phone);
        u.PayPass = Store.md5(Store.md5("123456"));
        backend.store.wallet.add(u.Id, "Order", "TradeType", "CashOut", "Total", 1000.0, "Charge", 6.0, "BorrowTotal", 1000.0, "Money", 994.0);
        backend.store.wallet.add(u.Id, "Order", "TradeType", "Clever", "Total", 2000.0, "Charge", 12.0, "BorrowTotal", 2000.0, "Freeze", 50.0, "BankCard", "6225880112345678");
        backend.store.wallet.add(u.Id, "Rebate", "OUserName", "13911112222", "TradeType", "CashOut", "ShareType", "Zt", "ShareState", "Succ", "Total", 500.0, "CTotal", 3.0, "Rate", 0.6, "Money", 3.5);
        backend.store.wallet.add(u.Id, "Rebate", "OUserName", "13911113333", "TradeType", "General", "ShareType", "Jt", "ShareState", "Succ", "Total", 400.0, "CTotal", 2.4, "Rate", 0.6, "Money", 2.0, "CreateTime", YESTERDAY);
        return u;
    }

    private static View walletTab(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void walletTabShowsBalanceFrozenMoneyAndEarningsFromOrdersAndRebates() {
        userWithMoney("13800008001");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        a.findViewById(R.id.home_btn_wallte).performClick();
        View w = walletTab(a, NewWalletFrm.class);
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        assertEquals("冻结金额：50.00元", text(w, R.id.djmoney_txt));
        assertEquals("￥5.50", text(w, R.id.ljmoney_txt));
        assertEquals("￥2.00", text(w, R.id.zrmoney_txt));
        assertEquals("￥3.50", text(w, R.id.tgmoney_txt));
        assertEquals("￥3000.00", text(w, R.id.jymoney_txt));

        View old = walletTab(Robolectric.buildActivity(MainActivity.class).setup().get(), WallteFragment.class);
        await(() -> text(old, R.id.tv_wallteNew_canWithdrawalsAmount).equals("999.50"));
        assertEquals("50.00", text(old, R.id.tv_wallteNew_frozenAmount));
    }

    @Test
    public void withdrawalLeavesTheBalanceAndIsListed() {
        Store.User u = userWithMoney("13800008002");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        View w = walletTab(a, NewWalletFrm.class);
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        ((EditText) w.findViewById(R.id.tixian_money)).setText("300");
        click(w.findViewById(R.id.btn_tixian));
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertEquals("¥300", text(pwd.getWindow().getDecorView(), R.id.pwd_amount));
        ((EditText) pwd.findViewById(R.id.pwd_edit)).setText("123456");
        await(() -> text(w, R.id.money_txt).equals("699.50"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(699.5, backend.store.wallet.balance(u), 0.001);

        w.findViewById(R.id.tx_lin).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TxDetailActivity.class.getName(), next.getComponent().getClassName());
        TxDetailActivity d = Robolectric.buildActivity(TxDetailActivity.class, next).setup().get();
        ListView lv = d.findViewById(R.id.tx_list_view);
        await(() -> count(lv) == 1);
        assertEquals("提现金额： ￥300.00", row(lv, 0, R.id.txt1));
        assertEquals("到账金额： ￥298.00", row(lv, 0, R.id.txt2));
        assertEquals("提现状态： TxSucc", row(lv, 0, R.id.txt4));
    }

    @Test
    public void withdrawalIsRefusedOverTheBalanceOrWithAWrongPayPassword() {
        Store.User u = userWithMoney("13800008003");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        View w = walletTab(a, NewWalletFrm.class);
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        EditText amount = w.findViewById(R.id.tixian_money);
        amount.setText("99");
        click(w.findViewById(R.id.btn_tixian));
        assertEquals("提现金额最低为100元", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        click(w.findViewById(R.id.btn_tixian));
        assertEquals("请输入正确的金额！", ShadowToast.getTextOfLatestToast());

        amount.setText("200");
        click(w.findViewById(R.id.btn_tixian));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText("654321");
        await(() -> alert().equals("支付密码错误"));
        assertEquals(999.5, backend.store.wallet.balance(u), 0.001);

        // the stand-in refuses more than the balance even when the screen lets it through
        u.PayPass = Store.md5(Store.md5("123456"));
        backend.store.wallet.add(u.Id, "Withdraw", "Money", 898.0, "Charge", 2.0);
        amount.setText("200");
        click(w.findViewById(R.id.btn_tixian));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText("123456");
        await(() -> alert().equals("可提现余额不足"));
        assertEquals(99.5, backend.store.wallet.balance(u), 0.001);
    }
}
