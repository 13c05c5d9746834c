/*
 * Drives the credit-card repayment screens under Robolectric against the backend store and checks
 * the plans the server records. Each test logs in with one credit card, then goes through channel
 * choice, the amount and due-day form, the protocol screens and the SMS-confirmed payment. It then
 * reads the plan, its steps, wallet moves and the card state back from the store. The helpers
 * chain these stages: apply opens the channel screen and submits the form, signAndPay signs the
 * protocol and confirms the pay prompt, and paidPlan enters the SMS code and returns the newest
 * plan. The field u holds the current user and must be set by user before any store helper is
 * called.
 */
package com.eldetia.repay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.entity.ApplyRepaymentInfo_New;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.CommonAddressBean;
import com.eldetia.ui.activity.ApplyRepaymentAty;
import com.eldetia.ui.activity.BillDetailsAty;
import com.eldetia.ui.activity.BillOrderDetailAty;
import com.eldetia.ui.activity.CreditCardManageAty;
import com.eldetia.ui.activity.CreditCardRepatmentProtocolAty;
import com.eldetia.ui.activity.CreditcardRepaySelectAty;
import com.eldetia.ui.activity.NewOrderInfoAty;
import com.eldetia.ui.activity.OrderDetailsActivity;
import com.eldetia.ui.activity.OrderInfoAty;
import com.eldetia.ui.activity.OrderListAty;
import com.eldetia.ui.activity.ProtocolCreditCardAty;
import com.eldetia.ui.activity.RepaymentInfoAty2;
import com.eldetia.ui.activity.RepaymentOrderInfoAty;
import com.eldetia.ui.activity.ShowMsgActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Repayment plans: channel and plan, protocol and fee, orders and their details, card bills. */
public class RepayTest extends AppTest {
    /**
     * Set by user; card and plan read the store through its Id.
     */
    private Store.User u;

    /** Logs in with a credit card added through the app's own model, as AddBankCardAty does. */
    private void user(String phone) {
        u = login(phone);
        // Each test in this class adds exactly this one card, so card() can take index 0.
        addCard(u, "6225751234567890", "13900000000", "123", "2705");
    }

    private Map<String, Object> card() {
        // The user's first card in the store, the one added by user.
        return backend.store.cards.get(u.Id).get(0);
    }

    /** The caller's newest plan on the stand-in. */
    private Map<String, Object> plan() {
        // Keeps the last order in the map's iteration order whose UId is the user's, and returns
        // null if the user has none.
        Map<String, Object> last = null;
        for (Map<String, Object> o : backend.store.repay.orders.values()) {
            last = u.Id.equals(o.get("UId")) ? o : last;
        }
        return last;
    }

    private static <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Enters the bill amount and a due day `days` from today, and submits. */
    private static void submit(ApplyRepaymentAty a, String amount, int days) {
        type(a, R.id.et_applyRepayment_amount, amount);
        // The due date is a day of the month: today plus days. On 28 January with days 5 it types
        // 2, the day in February.
        type(a, R.id.et_applyRepayment_dueDate, "" + LocalDate.now().plusDays(days).getDayOfMonth());
        click(a.findViewById(R.id.btn_applyRepayment_sure));
    }

    private BankCardInfo1.DataBean.$valuesBean bean() {
        // Turns the store's card map into JSON and back as the app's card bean, the type the card
        // screens take as an extra.
        return new Gson().fromJson(new Gson().toJson(card()), BankCardInfo1.DataBean.$valuesBean.class);
    }

    /** CreditcardRepaySelectAty for the card, with the rates and channels from the server. */
    private static CreditcardRepaySelectAty channels(CreditcardRepaySelectAty sel) {
        // Waits for the server's rate text and for yl_ll to be hidden, so the channels have loaded
        // before a pay button is clicked.
        await(() -> text(sel.getWindow().getDecorView(), R.id.brainpower_one_rate).equals("费率：0.85%"));
        await(() -> sel.findViewById(R.id.yl_ll).getVisibility() == View.GONE);
        return sel;
    }

    /** Picks the channel whose pay button is payId, then fills in and submits ApplyRepaymentAty. */
    private ApplyRepaymentAty apply(int payId, String amount, int days) {
        CreditcardRepaySelectAty sel = channels(build(CreditcardRepaySelectAty.class, new Intent().putExtra("bankCardInfo", bean())));
        click(sel.findViewById(payId));
        ApplyRepaymentAty a = next(sel, ApplyRepaymentAty.class);
        submit(a, amount, days);
        return a;
    }

    /** A plan made in ApplyRepaymentAty and signed in ProtocolCreditCardAty, on OrderInfoAty with its pay prompt confirmed. */
    private OrderInfoAty signAndPay(String amount, int days) {
        // Uses the brainpower_one channel, whose path goes through ProtocolCreditCardAty and then
        // OrderInfoAty.
        ProtocolCreditCardAty p = next(apply(R.id.brainpower_one_pay, amount, days), ProtocolCreditCardAty.class);
        ((CheckBox) p.findViewById(R.id.cb_creditCard_agree)).setChecked(true);
        // The agreement must be ticked first; otherwise next shows 请阅读并确认协议 and starts nothing.
        click(p.findViewById(R.id.bt_creditCard_next));
        OrderInfoAty o = next(p, OrderInfoAty.class);
        click(o.findViewById(R.id.btn_orderInfo_sure));
        // Confirms the pay prompt; the SMS code is still to be entered after this.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        return o;
    }

    /** A running plan, made and paid through the app. */
    private Map<String, Object> paidPlan(String amount, int days) {
        OrderInfoAty o = signAndPay(amount, days);
        // The code is the one issued to the user's phone, which is also the user name.
        // ShowMsgActivity is started once the payment succeeds.
        confirmCode(sentCode(u.UserName));
        started(o, ShowMsgActivity.class);
        return plan();
    }

    @Test
    public void planForTheChosenCardAndChannelIsWorkedOutByTheServer() {
        user("13800070001");
        CreditCardManageAty cm = build(CreditCardManageAty.class, new Intent().putExtra("type", 0));
        ListView cards = cm.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> cards.getAdapter().getCount() == 1);
        click(cards.getAdapter().getView(0, null, cards).findViewById(R.id.rl_bankItem));
        CreditcardRepaySelectAty sel = channels(next(cm, CreditcardRepaySelectAty.class));
        assertEquals(View.VISIBLE, sel.findViewById(R.id.ys_smart_ll).getVisibility());
        click(sel.findViewById(R.id.brainpower_one_pay));
        ApplyRepaymentAty a = next(sel, ApplyRepaymentAty.class);
        submit(a, "30000", 5);
        ProtocolCreditCardAty p = next(a, ProtocolCreditCardAty.class);
        Map<String, Object> o = plan();
        // 30000 over 5 days gives 6000 a day, and the charge 255 is 30000 × 0.85%, the rate shown
        // on the channel screen.
        assertEquals(6000.0, o.get("DayTotal"));
        assertEquals(255.0, o.get("Charge"));
        assertEquals("YktClever", o.get("TradeType"));
        List<Map<String, Object>> steps = backend.store.repay.steps.get(o.get("Id"));
        // The 5 days are split into 15 steps, and the third step is 3000.
        assertEquals(15, steps.size());
        assertEquals(3000.0, steps.get(2).get("Money"));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_applyRepayment_plan).contains("每日还款：6000.00元\n手续费：255.00元"));
        // The protocol screen receives the plan's OrderId through the bankCardInfo extra.
        assertEquals(o.get("OrderId"), ((ApplyRepaymentInfo_New.DataBean) p.getIntent().getSerializableExtra("bankCardInfo")).getOrderId());
    }

    @Test
    public void planNeedsEnoughDaysAndAFreeCard() {
        user("13800070002");
        apply(R.id.brainpower_one_pay, "50000", 4);
        // 50000 due 4 days out is refused because it needs at least 5 days, and no plan is stored.
        await(() -> dialogMsg().equals("还款日期太近，50000元至少需要5天"));
        assertNull(plan());

        // A card in Payment, the state a running plan leaves it in, blocks a new plan even for the
        // smaller amount 5000.
        card().put("CardState", "Payment");
        apply(R.id.brainpower_one_pay, "5000", 4);
        await(() -> dialogMsg().equals("该卡状态下无法操作"));
        assertNull(plan());
    }

    @Test
    public void signedPlanIsPaidWithTheSmsCodeAndRuns() {
        user("13800070003");
        Map<String, Object> o = paidPlan("20000", 4);
        // Paying moves the plan to PaySucc and 还款中 and the card to Payment.
        assertEquals("PaySucc", o.get("TradeStatus"));
        assertEquals("还款中", o.get("BState"));
        assertEquals("Payment", card().get("CardState"));
        // The user's first wallet move carries the charge, 170 = 20000 × 0.85%.
        assertEquals(170.0, backend.store.wallet.moves.get(u.Id).get(0).get("Charge"));
    }

    @Test
    public void unsignedProtocolOrWrongCodeLeavesThePlanUnpaid() {
        user("13800070004");
        ProtocolCreditCardAty p = next(apply(R.id.brainpower_one_pay, "20000", 4), ProtocolCreditCardAty.class);
        // Without the agreement ticked, next only toasts and no activity is started.
        click(p.findViewById(R.id.bt_creditCard_next));
        assertEquals("请阅读并确认协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());

        OrderInfoAty o = signAndPay("20000", 4);
        // A code certainly different from the issued one.
        confirmCode(sentCode(u.UserName).equals("000000") ? "111111" : "000000");
        await(() -> dialogMsg().equals("验证码错误"));
        // A wrong code leaves the plan at Orders and the card at VerifySucc.
        assertEquals("Orders", plan().get("TradeStatus"));
        assertEquals("VerifySucc", card().get("CardState"));
        assertNull(shadowOf(o).getNextStartedActivity());
    }

    @Test
    public void ysChannelPicksTheAreaSignsAndPaysThePlan() {
        user("13800070005");
        // The ys channel asks for an area in a popup window before moving on.
        ApplyRepaymentAty a = apply(R.id.ys_smart_pay, "12000", 3);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView areas = pop.getContentView().findViewById(R.id.address_litview);
        // Five provinces are listed first. Position 2 loads its two cities and shows 广东省 as the
        // chosen province.
        await(() -> areas.getAdapter().getCount() == 5);
        areas.performItemClick(null, 2, 0);
        await(() -> areas.getAdapter().getCount() == 2 && text(pop.getContentView(), R.id.provice).equals("广东省"));
        areas.performItemClick(null, 1, 0);

        CreditCardRepatmentProtocolAty p = next(a, CreditCardRepatmentProtocolAty.class);
        ((CheckBox) p.findViewById(R.id.cb_creditCard_agree)).setChecked(true);
        // On this protocol screen the agree text view, not a button, moves on to NewOrderInfoAty.
        click(p.findViewById(R.id.tv_Credit_card_agree));
        NewOrderInfoAty n = next(p, NewOrderInfoAty.class);
        assertEquals("12000元", text(n.getWindow().getDecorView(), R.id.tv_orderInfo_orderAmount));
        click(n.findViewById(R.id.btn_orderInfo_sure));
        confirmCode(sentCode(u.UserName));
        started(n, ShowMsgActivity.class);

        Map<String, Object> o = plan();
        // The stored area code is the chosen city's, 4403, under the province code 44.
        assertEquals("4403", o.get("AreaCode"));
        assertEquals("Clever", o.get("TradeType"));
        assertEquals("Ys", o.get("ChannelType"));
        // 108 = 12000 × 0.9%.
        assertEquals(108.0, o.get("Charge"));
        assertEquals("还款中", o.get("BState"));
    }

    /** Going back to the provinces while the cities load shows the provinces only. */
    @Test
    public void backToProvincesWhileCitiesLoadListsOnlyProvinces() {
        user("13800070071");
        apply(R.id.ys_smart_pay, "12000", 3);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView areas = pop.getContentView().findViewById(R.id.address_litview);
        await(() -> areas.getAdapter().getCount() == 5);
        areas.performItemClick(null, 2, 0);
        // Taps the province header right after choosing a province, while that province's cities
        // are still loading.
        pop.getContentView().findViewById(R.id.provice).performClick();
        // Waits a fixed second, so a late city reply has time to arrive and would show if it
        // replaced the list.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(5, areas.getAdapter().getCount());
        // Item 2 is still the province with code 44, not a city.
        assertEquals("44", ((CommonAddressBean.DataBean.$valuesBean) areas.getAdapter().getItem(2)).getCode());
    }

    @Test
    public void ordersAreListedOpenedAndAnUnpaidOneCancelled() {
        user("13800070006");
        // An unpaid plan, left at the protocol screen.
        next(apply(R.id.brainpower_one_pay, "8000", 2), ProtocolCreditCardAty.class);
        // Taken before the paid plan exists, because plan returns the last match.
        Map<String, Object> unpaid = plan();
        paidPlan("30000", 5);

        OrderListAty l = build(OrderListAty.class, new Intent());
        ListView lv = l.findViewById(R.id.lv_orderList);
        await(() -> lv.getAdapter().getCount() == 2);
        // The paid plan, made later, is row 0, so the list puts the newest order first.
        View paid = lv.getAdapter().getView(0, null, lv), open = lv.getAdapter().getView(1, null, lv);
        assertEquals("支付成功", text(paid, R.id.tv_orderItem_type));
        assertEquals("待支付", text(open, R.id.tv_orderItem_type));
        // Only the unpaid row offers cancel.
        assertEquals(View.GONE, paid.findViewById(R.id.cancle_txt).getVisibility());
        open.findViewById(R.id.cancle_txt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        await(() -> "Cancel".equals(unpaid.get("TradeStatus")));
        // The row view obtained earlier is updated in place to 已取消订单.
        await(() -> text(open, R.id.tv_orderItem_type).equals("已取消订单"));

        paid.findViewById(R.id.item_lin).performClick();
        BillOrderDetailAty d = next(l, BillOrderDetailAty.class);
        ListView steps = d.findViewById(R.id.detaill_listview);
        // The detail list first loads 5 rows; the deductions tab switches it to 10.
        await(() -> steps.getAdapter().getCount() == 5);
        assertEquals("5天", text(d.getWindow().getDecorView(), R.id.detail_day));
        assertEquals("30000.00", text(d.getWindow().getDecorView(), R.id.detail_nomoney));
        d.findViewById(R.id.detail_deductions).performClick();
        await(() -> steps.getAdapter().getCount() == 10);
        assertEquals("待执行", text(steps.getAdapter().getView(0, null, steps), R.id.state));
    }

    @Test
    public void orderDetailsShowThePlanStateAndSteps() {
        user("13800070007");
        Map<String, Object> o = paidPlan("9000", 3);
        // orderId carries the store's plan Id, not its OrderId.
        Intent i = new Intent().putExtra("orderId", (String) o.get("Id"));
        RepaymentOrderInfoAty r = build(RepaymentOrderInfoAty.class, i);
        ListView mx = r.findViewById(R.id.lv_repaymentOrderInfo_mx);
        ListView info = mx.getAdapter().getView(0, null, mx).findViewById(R.id.lv_repaymentOrderInfo);
        // The info table has 7 rows, where row 4 is the state and row 5 the amount.
        await(() -> info.getAdapter().getCount() == 7 && mx.getAdapter().getCount() == 5);
        assertEquals("还款中", text(info.getAdapter().getView(4, null, info), R.id.tv_item_leftRight_value));
        assertEquals("9000.0元", text(info.getAdapter().getView(5, null, info), R.id.tv_item_leftRight_value));
        // scrolled to the end: the next page (PageIndex 1) is empty, so the rows stay and the no-more-data hint shows
        View none = r.findViewById(R.id.pull_to_load_footer_hint_textview_none);
        // The last row is selected, and then the list's private mOnScrollListener from
        // AbsListView, read by reflection, is called with SCROLL_STATE_IDLE, as when a scroll
        // stops at the end.
        mx.setSelection(4);
        await(() -> mx.getLastVisiblePosition() == 4);
        ((android.widget.AbsListView.OnScrollListener) org.robolectric.util.ReflectionHelpers.getField(mx, "mOnScrollListener"))
                .onScrollStateChanged(mx, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(5, mx.getAdapter().getCount());

        OrderDetailsActivity d = build(OrderDetailsActivity.class, i);
        ListView table = d.findViewById(R.id.lv_repaymentOrderInfo), steps = d.findViewById(R.id.myPull_refresh_list_myBill);
        // This screen first shows 3 steps; checking the list_1 tab loads 6.
        await(() -> table.getAdapter().getCount() == 7 && steps.getAdapter().getCount() == 3);
        ((android.widget.RadioButton) d.findViewById(R.id.rb_include_repaymentOrderInfo_list_1)).setChecked(true);
        await(() -> steps.getAdapter().getCount() == 6);
    }

    @Test
    public void cardBillShowsItsTotalsAndStopsThePlan() {
        user("13800070008");
        Map<String, Object> o = paidPlan("20000", 4);
        BillDetailsAty b = build(BillDetailsAty.class, new Intent().putExtra("info", bean()));
        View root = b.getWindow().getDecorView();
        // Totals are shown with one decimal, unlike the detail screen's 30000.00.
        await(() -> text(root, R.id.rel2).equals("订单总额：20000.0"));
        assertEquals("待执行：20000.0", text(root, R.id.rel5));
        ListView steps = b.findViewById(R.id.pay_detail_listview);
        await(() -> steps.getAdapter().getCount() == 4);

        RepaymentInfoAty2 r = build(RepaymentInfoAty2.class, new Intent().putExtra("orderId", (String) o.get("Id")).putExtra("borrowMoney", "20000")
                .putExtra("phoneNum", u.UserName));
        ListView days = r.findViewById(R.id.lv_repaymentInfo_list_bill);
        await(() -> days.getAdapter().getCount() == 6);
        assertEquals("20000元", text(days.getAdapter().getView(0, null, days), R.id.tv_repaymentInfo_amount));
        // The first dated row is tomorrow, the first day of a plan made today.
        assertEquals(LocalDate.now().plusDays(1).toString(), row(days, 0, R.id.tv_item_repaymentInfoBill_date));

        // 开始还款 on the first day's repayment: card expiry (month, year), CVN and an SMS code; the step runs now
        days.getAdapter().getView(1, null, days).findViewById(R.id.tv_item_repaymentInfoBill_type).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed_repaymentPopWindom_month)).setText("05");
        ((EditText) pop.findViewById(R.id.ed_repaymentPopWindom_year)).setText("27");
        ((EditText) pop.findViewById(R.id.ed_repaymentPopWindom_cvv2)).setText("123");
        // Requesting the code before reading it lets sentCode return the code just issued.
        pop.findViewById(R.id.tv_repaymentPopWindom_sendCode).performClick();
        ((EditText) pop.findViewById(R.id.ed_repaymentPopWindom_verificationCode)).setText(sentCode(u.UserName));
        pop.findViewById(R.id.btn_repaymentPopWindom_sure).performClick();
        // After the step runs, the list counts 4 with its first row 已完成, and 5000 of the 20000 is
        // recorded as repaid.
        await(() -> count(days) == 4 && row(days, 0, R.id.tv_item_repaymentInfoBill_type).equals("已完成"));
        assertEquals(5000.0, o.get("AlreadyMoney"));

        assertEquals(View.VISIBLE, b.findViewById(R.id.stop_txt).getVisibility());
        click(b.findViewById(R.id.stop_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        await(b::isFinishing);
        // Stopping ends the plan as 还款终止 and returns the card to VerifySucc.
        assertEquals("还款终止", o.get("BState"));
        assertEquals("VerifySucc", card().get("CardState"));
    }

    @Test
    public void runningPlanIsMarkedDoneFromItsRepaymentDetails() {
        user("13800070009");
        Map<String, Object> o = paidPlan("6000", 2);
        // With state en the more icon is visible, and through it the order is completed.
        RepaymentInfoAty2 r = build(RepaymentInfoAty2.class, new Intent().putExtra("orderId", (String) o.get("Id")).putExtra("state", "en"));
        ListView days = r.findViewById(R.id.lv_repaymentInfo_list_bill);
        await(() -> days.getAdapter().getCount() == 4); // the first page in, before the reload after completing
        assertEquals(View.VISIBLE, r.findViewById(R.id.img_repaymentInfo_more).getVisibility());
        // The menu item is handed straight to the activity's listener instead of opening the popup
        // menu.
        r.onMenuItemClick(new RoboMenuItem(R.id.repayment_completionOrder));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        await(() -> "订单已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("还款完成", o.get("BState"));
        // Completing leaves the card in PaymentComplete, not the VerifySucc that stopping gives.
        assertEquals("PaymentComplete", card().get("CardState"));
        // After the reload the second row's type reads 已取消.
        await(() -> days.getAdapter().getCount() == 4 && text(days.getAdapter().getView(1, null, days), R.id.tv_item_repaymentInfoBill_type).equals("已取消"));
    }
}
