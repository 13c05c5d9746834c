/*
 * Drives the wallet screens under Robolectric against the backend store. Each test seeds money
 * records for a logged-in user through backend.store.wallet.add (a record kind, then key/value
 * pairs). It then opens an activity or the wallet tab and polls with await until the
 * asynchronously loaded views show the expected text. Finally it checks rows, toasts, dialogs or
 * the stored balance. Several tests start from the userWithMoney fixture, whose records the
 * expected figures are derived from, and pull fakes the finger drag that list paging needs.
 */
package com.eldetia.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** The wallet: figures, withdrawals, money lists and statistics, against the stand-in's money movements. */
public class WalletTest extends AppTest {
    /**
     * ISO local date-time text: yesterday's date joined to T10:00:00, passed as CreateTime to date
     * a record one day back.
     */
    static final String YESTERDAY = LocalDate.now().minusDays(1) + "T10:00:00";

    /** A finger drag on a pull-to-refresh view: dy > 0 pulls down, dy < 0 pulls up. */
    static void pull(View v, float dy) {
        // The cast accepts only PullToRefreshBase views and fails for any other; the refreshable
        // child decides how the view is put at the end the drag starts from.
        View content = ((com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase<?>) v).getRefreshableView();
        if (content instanceof ListView) { // a screen tall enough to show the whole list, so it is at both ends
            // The explicit layout also gives the view its width, so the touch x below is 160 for a
            // list.
            v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 320, 20000);
        } else {
            // Other content is scrolled to its bottom for a pull-up (dy < 0) or its top for a
            // pull-down, the end from which that drag can start a refresh.
            content.scrollTo(0, dy < 0 ? 100000 : 0);
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = 400;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at 400, a move a quarter of the way, a move to the full offset, and up there; for
        // dy = -600 that is 400, 250, -200, -200.
        float[] ys = {y, y + dy / 4, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // Every event shares the down time t and is one millisecond after the last, so the
            // view sees a single gesture.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], x, ys[i], 0));
        }
    }

    /** A paid collection of 1000 (fee 6) paying 994 in, a 50 deposit on a repayment, and rebates today and yesterday. */
    private Store.User userWithMoney(String phone) {
        Store.User u = login(phone);
        // Double MD5 of 123456, so the withdrawal tests succeed by typing 123456 into the
        // pay-password dialog.
        u.PayPass = Store.md5(Store.md5("123456"));
        // This collection pays in Money 994, the Total of 1000 less the Charge of 6.
        backend.store.wallet.add(u.Id, "Order", "TradeType", "CashOut", "Total", 1000.0, "Charge", 6.0, "BorrowTotal", 1000.0, "Money", 994.0);
        // No Money is paid in here; it adds 2000 to the traded total and freezes 50 on the card,
        // which the deposit list shows by its last four digits.
        backend.store.wallet.add(u.Id, "Order", "TradeType", "Clever", "Total", 2000.0, "Charge", 12.0, "BorrowTotal", 2000.0, "Freeze", 50.0, "BankCard", "6225880112345678");
        // Rebates of 3.5 today and 2.0 dated yesterday; with the 994 above the expected balance is
        // 994 + 3.5 + 2.0 = 999.50.
        backend.store.wallet.add(u.Id, "Rebate", "OUserName", "13911112222", "TradeType", "CashOut", "ShareType", "Zt", "ShareState", "Succ", "Total", 500.0, "CTotal", 3.0, "Rate", 0.6, "Money", 3.5);
        backend.store.wallet.add(u.Id, "Rebate", "OUserName", "13911113333", "TradeType", "General", "ShareType", "Jt", "ShareState", "Succ", "Total", 400.0, "CTotal", 2.4, "Rate", 0.6, "Money", 2.0, "CreateTime", YESTERDAY);
        return u;
    }

    @Test
    public void walletTabShowsBalanceFrozenMoneyAndEarningsFromOrdersAndRebates() {
        userWithMoney("13800008001");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        a.findViewById(R.id.home_btn_wallte).performClick();
        View w = tab(a, NewWalletFrm.class);
        // The balance 999.50 is 994 + 3.5 + 2.0; the Clever order adds nothing because it has no
        // Money.
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        assertEquals("冻结金额：50.00元", text(w, R.id.djmoney_txt));
        // 5.50 is both rebates together, 2.00 the one dated yesterday, 3.50 today's, and the
        // 3000.00 below is the Totals 1000 + 2000 of the two orders.
        assertEquals("￥5.50", text(w, R.id.ljmoney_txt));
        assertEquals("￥2.00", text(w, R.id.zrmoney_txt));
        assertEquals("￥3.50", text(w, R.id.tgmoney_txt));
        assertEquals("￥3000.00", text(w, R.id.jymoney_txt));

        // The older MainActivity wallet fragment must read the same balance and frozen amount,
        // shown without the text around them.
        View old = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), WallteFragment.class);
        await(() -> text(old, R.id.tv_wallteNew_canWithdrawalsAmount).equals("999.50"));
        assertEquals("50.00", text(old, R.id.tv_wallteNew_frozenAmount));
    }

    @Test
    public void withdrawalLeavesTheBalanceAndIsListed() {
        Store.User u = userWithMoney("13800008002");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        View w = tab(a, NewWalletFrm.class);
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        ((EditText) w.findViewById(R.id.tixian_money)).setText("300");
        // Opens the pay-password dialog, which echoes the amount.
        click(w.findViewById(R.id.btn_tixian));
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertEquals("¥300", text(pwd.getWindow().getDecorView(), R.id.pwd_amount));
        ((EditText) pwd.findViewById(R.id.pwd_edit)).setText("123456");
        // Nothing is pressed after the password is typed; the entered text alone must send the
        // withdrawal, leaving 999.50 − 300 = 699.50.
        await(() -> text(w, R.id.money_txt).equals("699.50"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The stored balance must match the screen.
        assertEquals(699.5, backend.store.wallet.balance(u), 0.001);

        w.findViewById(R.id.tx_lin).performClick();
        TxDetailActivity d = next(a, TxDetailActivity.class);
        ListView lv = d.findViewById(R.id.tx_list_view);
        await(() -> count(lv) == 1);
        assertEquals("提现金额： ￥300.00", row(lv, 0, R.id.txt1));
        // 298.00 is the 300 withdrawn less 2.
        assertEquals("到账金额： ￥298.00", row(lv, 0, R.id.txt2));
        assertEquals("提现状态： TxSucc", row(lv, 0, R.id.txt4));
    }

    @Test
    public void withdrawalIsRefusedOverTheBalanceOrWithAWrongPayPassword() {
        Store.User u = userWithMoney("13800008003");
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        View w = tab(a, NewWalletFrm.class);
        await(() -> text(w, R.id.money_txt).equals("999.50"));
        EditText amount = w.findViewById(R.id.tixian_money);
        amount.setText("99");
        click(w.findViewById(R.id.btn_tixian));
        // 99 is under the 100 minimum, so no dialog opens.
        assertEquals("提现金额最低为100元", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        click(w.findViewById(R.id.btn_tixian));
        // 1000 exceeds the 999.50 balance.
        assertEquals("请输入正确的金额！", ShadowToast.getTextOfLatestToast());

        // Each try is the PayPass to store, the password typed, and the expected message: an empty
        // PayPass means none is set; the second stores the right hash but types a wrong password.
        String[][] tries = {{"", "654321", "请先设置支付密码"}, {Store.md5(Store.md5("123456")), "654321", "支付密码错误"}};
        for (String[] t : tries) {
            u.PayPass = t[0];
            amount.setText("200");
            click(w.findViewById(R.id.btn_tixian));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText(t[1]);
            await(() -> dialogMsg().equals(t[2]));
        }
        // Neither refused try moved any money.
        assertEquals(999.5, backend.store.wallet.balance(u), 0.001);

        // the stand-in refuses more than the balance even when the screen lets it through
        backend.store.wallet.add(u.Id, "Withdraw", "Money", 898.0, "Charge", 2.0);
        // The tab is not reloaded after the Withdraw record, so it still checks 200 against
        // 999.50, while the stored balance is now 999.50 − 898 − 2 = 99.50.
        amount.setText("200");
        click(w.findViewById(R.id.btn_tixian));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText("123456");
        await(() -> dialogMsg().equals("可提现余额不足"));
        // The refused withdrawal leaves the 99.50 untouched.
        assertEquals(99.5, backend.store.wallet.balance(u), 0.001);
    }

    /** With the balance not loaded (its query failed) or "." as amount, a withdrawal prompts instead of crashing. */
    @Test
    public void withdrawalWithoutBalanceOrWithADotPrompts() {
        login("13800006602");
        // Every GetWalletInfo call throws, so the balance never loads.
        backend.api("GetWalletInfo", r -> {
            throw new Exception("down");
        });
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        View w = tab(a, NewWalletFrm.class);
        EditText amount = w.findViewById(R.id.tixian_money);
        for (String s : new String[]{"200", "."}) {
            amount.setText(s);
            click(w.findViewById(R.id.btn_tixian));
            // The balance text stays empty because it never loaded.
            assertEquals("", text(w, R.id.money_txt));
            // A missing balance and an amount that is only a dot give the same toast.
            assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void transactionsAreListedByTypeBetweenTheChosenDates() {
        Store.User u = login("13800008004");
        // Five days old, so it is listed only after the start date is moved back.
        backend.store.wallet.add(u.Id, "Order", "TradeType", "BindCard", "Total", 1.0, "Charge", 1.0, "CreateTime", LocalDate.now().minusDays(5) + "T09:00:00");
        backend.store.wallet.add(u.Id, "Order", "TradeType", "BindCard", "Total", 2.0, "Charge", 2.0);
        // A different type, listed under the second radio button only.
        backend.store.wallet.add(u.Id, "Order", "TradeType", "HfCashOut", "Total", 800.0, "Charge", 4.8, "BorrowTotal", 800.0, "Money", 795.2);
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(tab(a, NewWalletFrm.class).findViewById(R.id.jy_lin));
        Activity l = next(a, WithdrawalListActivity.class);
        ListView lv = ((com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView) l.findViewById(R.id.myPull_refresh_list_order)).getRefreshableView();
        // The opening range and type show just today's BindCard order, fee 2.00.
        await(() -> count(lv) == 1);
        assertEquals("￥  2.00", row(lv, 0, R.id.tv_tixian_item_new_poundage1));

        click(l.findViewById(R.id.rl_startDate));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The day wheel is the third child of the picker's first custom child.
        android.widget.NumberPicker day = (android.widget.NumberPicker) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(2);
        LocalDate from = LocalDate.now().minusDays(6);
        // Only the day wheel is turned, so month and year stay as the picker opened; when six days
        // ago fell in last month, the 1st is picked instead.
        day.setValue(from.getMonthValue() == LocalDate.now().getMonthValue() ? from.getDayOfMonth() : 1);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(l.findViewById(R.id.btn_tixian_query1));
        // Both BindCard orders are now in range.
        await(() -> count(lv) == 2);
        click(l.findViewById(R.id.id_radio_two));
        // The second type shows only the HfCashOut order; its money cell has one decimal, unlike
        // the fee column.
        await(() -> count(lv) == 1 && row(lv, 0, R.id.tv_tixian_item_new_money1).equals("￥  800.0"));
    }

    /** A pull-up on the trade list adds the next page instead of reloading the first. */
    @Test
    public void tradeListPullUpShowsTheNextPage() {
        Store.User u = login("13800048001");
        for (int i = 0; i < 12; i++) {
            // Twelve orders: a first page of 10 and a second of 2.
            backend.store.wallet.add(u.Id, "Order", "TradeType", "BindCard", "Total", 1.0 + i, "Charge", 1.0);
        }
        Activity l = Robolectric.buildActivity(WithdrawalListActivity.class).setup().get();
        View ptr = l.findViewById(R.id.myPull_refresh_list_order);
        ListView lv = ((com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView) ptr).getRefreshableView();
        await(() -> count(lv) == 10);
        // Drags up 600 px; reloading page 1 would leave 10 rows, appending page 2 gives 12.
        pull(ptr, -600);
        await(() -> count(lv) == 12);
    }

    @Test
    public void earningsRebatesAndWithdrawalsAreListedAndPagedByPull() {
        Store.User u = userWithMoney("13800008005"), member = backend.store.addUser("13800008015", "abc123");
        member.ParentId = u.Id;
        member.CashRate = 2.5; // its order of 300 (fee 300 × 2.5% + 2) earns u a rebate at 0.5%
        backend.store.wallet.add(member.Id, "Order", "TradeType", "CashOut", "Total", 300.0, "Charge", 9.5, "Money", 290.5);
        for (int i = 0; i < 12; i++) {
            // Ten Rebate rows on Clever trades, then two Order rows for u (i = 10, 11) that are
            // not rebates; each pass also adds one successful Share withdrawal, 12 in all.
            backend.store.wallet.add(u.Id, i < 10 ? "Rebate" : "Order", "OUserName", "1391111000" + i, "TradeType", "Clever", "Total", 100.0, "Money", 0.1);
            backend.store.wallet.add(u.Id, "Withdraw", "Type", "Share", "Phone", u.UserName, "WState", "TxSucc", "Money", 3.0, "Charge", 2.0);
        }
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(tab(a, NewWalletFrm.class).findViewById(R.id.zr_lin));
        Activity y = next(a, ShouYiAty.class);
        ListView ylv = y.findViewById(R.id.myPull_refresh_list_myBill);
        // The one earning row is the 2.00 rebate dated yesterday from userWithMoney, a General
        // trade with share type Jt.
        await(() -> count(ylv) == 1);
        assertEquals("+2.00", row(ylv, 0, R.id.tv_itemRebate2_getAmount));
        assertEquals("空卡还款A-间推", row(ylv, 0, R.id.type_txt));

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View old = tab(m, WallteFragment.class);
        click(old.findViewById(R.id.tv_wallte_rebateList));
        Activity r = next(m, RebateBillListAty.class);
        ListView rlv = r.findViewById(R.id.myPull_refresh_list_myBill);
        // First page: 10 of the rebates.
        await(() -> count(rlv) == 10);
        assertEquals("预留还款", row(rlv, 0, R.id.type_txt));
        pull(r.findViewById(R.id.pull_sl_myBill), -600);
        // 13 = the ten loop rebates, the two from userWithMoney and the one earned on the member's
        // order; the two loop Orders are not rebates.
        await(() -> count(rlv) == 13);
        // The last row is the oldest, the 2.0 rebate dated yesterday; row 10 is the member's order
        // with fee 9.5 and rate 0.5.
        assertEquals("+2.0", row(rlv, 12, R.id.tv_itemRebate2_getAmount));
        assertEquals("手续费:9.5  费率:0.5", row(rlv, 10, R.id.tv_itemRebate2_tradingAmount));

        click(old.findViewById(R.id.tv_wallte_withdrawalsList));
        Activity t = next(m, TradingAllListBAty.class);
        ListView tlv = t.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> count(tlv) == 10);
        assertEquals("提现成功", row(tlv, 0, R.id.id_tv_state));
        pull(t.findViewById(R.id.pull_sl_myBill), -600);
        // The 12 Share withdrawals arrive as 10, then 2 after the pull.
        await(() -> count(tlv) == 12);
    }

    /** A level tap reloads page 1, and a type picked from the menu loads it once. */
    @Test
    public void rebateLevelAndTypeEachReloadTheFirstPageOnce() {
        Store.User u = login("13800008031");
        for (int k = 0; k < 12; k++) {
            backend.store.wallet.add(u.Id, "Rebate", "OUserName", "1391111000" + k, "TradeType", "Clever", "Total", 100.0, "Money", 0.1);
        }
        RebateBillListAty r = Robolectric.buildActivity(RebateBillListAty.class).setup().get();
        ListView lv = r.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> count(lv) == 10);
        // Calls the pull-up handler directly instead of dragging; page 2 brings the count to 12.
        r.onPullUpToRefresh(null);
        await(() -> count(lv) == 12);
        click(r.findViewById(R.id.rb_myBill_list_1));
        // A level tap drops back to page 1's 10 rows rather than keeping 12.
        await(() -> count(lv) == 10);
        r.onMenuItemClick(new RoboMenuItem(R.id.rebate_transaction_list));
        long end = System.currentTimeMillis() + 1500;
        // Waits up to 1.5 s for any extra load to push the count past 10; the assert then fails if
        // the type pick appended a second page.
        await(() -> System.currentTimeMillis() > end || count(lv) > 10);
        assertEquals(10, count(lv));
    }

    @Test
    public void tradeDetailShowsTheRowItIsGiven() {
        login("13800008006");
        // Gson builds the row object from JSON; the detail screen gets it through the rdList extra
        // and the bank name separately.
        RepaymentDebitInfo.ContentBean.$valuesBean rd = new Gson().fromJson("{\"OrderId\":\"R20261201\",\"WMoney\":\"500.00\",\"BankCardNo\":\"6225880112345678\","
                + "\"CreateTime\":\"2026-12-01T10:00:00.123\",\"WithHoldState\":\"DealSucc\"}", RepaymentDebitInfo.ContentBean.$valuesBean.class);
        Intent i = new Intent().putExtra("rdList", rd).putExtra("BankName", "招商银行");
        View d = Robolectric.buildActivity(TradeDetailAty.class, i).setup().get().getWindow().getDecorView();
        assertEquals("￥500.00", text(d, R.id.trade_account));
        assertEquals("招商银行", text(d, R.id.bank_name));
        assertEquals("R20261201", text(d, R.id.trade_no));
        // The screen shows the time with the T replaced by a space and the milliseconds dropped.
        assertEquals("2026-12-01 10:00:00", text(d, R.id.trade_time));
    }

    @Test
    public void receiptsShowThisMonthsCollectionsRepaymentsAndNewUsers() {
        Store.User u = userWithMoney("13800008007");
        // A collection dated last month, left out of this month's figures.
        backend.store.wallet.add(u.Id, "Order", "TradeType", "CashOut", "Total", 300.0, "Charge", 2.0, "Money", 298.0, "CreateTime", LocalDate.now().minusMonths(1) + "T10:00:00");
        backend.store.addUser("13800008017", "abc123").ParentId = u.Id;
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(tab(a, com.eldetia.ui.fragment.MineFragment.class).findViewById(R.id.rel1));
        Activity c = next(a, CreditActivity.class);
        // Per kind: button id as text, expected total, expected count; receipts total 1000.0 from
        // the CashOut order, and the credit-card view 2000.0 from the Clever order.
        String[][] kinds = {{"" + R.id.id_your_receipt, "1000.0", "1"}, {"" + R.id.id_Credit_card_loan, "2000.0", "1"}};
        for (String[] k : kinds) {
            click(c.findViewById(Integer.parseInt(k[0])));
            Activity r = next(c, YourReceiptActivity.class);
            ListView lv = r.findViewById(R.id.myPull_refresh_list_myBill);
            await(() -> count(lv) == 1 && text(r.getWindow().getDecorView(), R.id.id_total_amount_number).equals(k[1]));
            assertEquals(k[2], text(r.getWindow().getDecorView(), R.id.id_total_pen_number));
        }
        click(c.findViewById(R.id.id_extension));
        Activity r = next(c, YourReceiptActivity.class);
        ListView lv = r.findViewById(R.id.myPull_refresh_list_myBill);
        // One new user this month: the one just added under u.
        await(() -> count(lv) == 1 && text(r.getWindow().getDecorView(), R.id.id_add_total_number).equals("1"));
        // The new user's phone keeps its first three and last four digits.
        assertEquals("138****8017", row(lv, 0, R.id.id_tv_phone));
    }

    @Test
    public void statisticsCountTheTeamAndListDirectUsersByCard() {
        Store.User u = login("13800008008");
        Store.User bound = backend.store.addUser("13800008018", "abc123"), plain = backend.store.addUser("13800008028", "abc123");
        // Both are direct under u; the user added below bound is indirect, making 3 in the team.
        bound.ParentId = plain.ParentId = u.Id;
        bound.RealName = "李四";
        // Only bound has a card and a real name.
        backend.store.cards.put(bound.Id, new java.util.ArrayList<>(java.util.List.of(Map.of("BankCard", "6225880112345678"))));
        backend.store.addUser("13800008038", "abc123").ParentId = bound.Id;
        MainDlAty a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(tab(a, com.eldetia.ui.fragment.MineFragment.class).findViewById(R.id.rel2));
        Activity st = next(a, StatisticActivity.class);
        View v = st.getWindow().getDecorView();
        ListView lv = st.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> text(v, R.id.id_statistic_people_number).equals("3") && count(lv) == 2 && !text(v, R.id.id_radio_one).isEmpty());
        // Direct 2, indirect 1, real-named 1, with a card 1, without a card 2 (plain and the
        // indirect user).
        assertEquals("2 1 1 1 2", text(v, R.id.id_direct_push) + " " + text(v, R.id.id_between_push) + " " + text(v, R.id.id_already_real_name)
                + " " + text(v, R.id.id_already_bind_card) + " " + text(v, R.id.id_nobind_card));
        assertEquals("普通会员", text(v, R.id.id_radio_one));
        click(st.findViewById(R.id.rl_already_bind_card));
        // Filtering to users with a card leaves bound, its name shown with the first character
        // replaced by *.
        await(() -> count(lv) == 1 && row(lv, 0, R.id.id_tv_user_name).equals("*四"));
        click(st.findViewById(R.id.id_radio_two));
        // The second radio button has no matching users, so the no-data view shows.
        await(() -> st.findViewById(R.id.nodata_lin).getVisibility() == View.VISIBLE);
    }

    @Test
    public void depositsAreListedPerCard() {
        Store.User u = userWithMoney("13800008009");
        u.RealName = "张三";
        Activity p = Robolectric.buildActivity(PositTotalListAty.class).setup().get();
        ListView lv = p.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> count(lv) == 1);
        // The one row is the 50 frozen on the Clever order, with the card's last four digits and
        // today's date, as that record has no CreateTime.
        assertEquals("¥ 50.0", row(lv, 0, R.id.tv_posit_item_amount));
        assertEquals("尾号: 5678", row(lv, 0, R.id.tv_posit_item_bankNum));
        assertEquals(LocalDate.now().toString(), row(lv, 0, R.id.tv_posit_item_date));
    }
}
