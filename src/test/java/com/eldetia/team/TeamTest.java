/*
 * Tests the agent's team features by logging in an agent through the shared helpers and seeding
 * the backend store with members, cards, wallet moves and repayment orders. Each test then drives
 * the activities and reads list rows, dialogs and toasts. A member belongs to an agent through
 * ParentId, and its UserState decides which list it appears in and whether review actions are
 * allowed. The Store.User objects are the backend's own records, so the tests read the state
 * changes the app makes (state, rates, grade, remark) straight from them.
 */
package com.eldetia.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import backend.Store;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.ExamineUserInfoAty;
import com.eldetia.ui.activity.GradeLevelAty;
import com.eldetia.ui.activity.GradeShowAty;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.MyPolicyAty;
import com.eldetia.ui.activity.PolicyDetailsAty;
import com.eldetia.ui.activity.RankingListAty;
import com.eldetia.ui.activity.RateSetAty;
import com.eldetia.ui.activity.RegistLevelDlAty;
import com.eldetia.ui.activity.RegistLowerLevelAty;
import com.eldetia.ui.activity.StatisticActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.ui.activity.VipManagerAty;
import com.eldetia.ui.dialog.CheckPayDialog;
import com.eldetia.ui.fragment.MainFrm;
import com.eldetia.ui.fragment.MineFragment;
import com.eldetia.ui.fragment.VipListFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** The agent's team (members, review and rates, members added), ranking, grades and upgrade, policies. */
public class TeamTest extends AppTest {

    /** Waits for the app's AlertDialog telling msg. */
    static void told(String msg) {
        // The dialog must be present, still showing and carry exactly msg, so a dismissed earlier
        // dialog with the same text does not end the wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && msg.equals(dialogMsg()));
    }

    /**
     * Every member gets password abc123 and is tied to the agent only through ParentId. The record
     * is returned so the caller can set more fields and later read what the backend changed on it.
     */
    private Store.User member(String phone, Store.User agent, String state) {
        Store.User m = backend.store.addUser(phone, "abc123");
        m.ParentId = agent.Id;
        m.UserState = state;
        return m;
    }

    /** The main screen on its "mine" tab, with the entry id clicked. */
    private MainDlAty mine(int id) {
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        main.findViewById(R.id.home_btn_mine).performClick();
        // The entry is found inside the MineFragment's view after the tab switch, so the mine tab
        // must be selected first.
        click(tab(main, MineFragment.class).findViewById(id));
        return main;
    }

    @Test
    public void membersUnderTheAgentAreListedByStateWithTheirCount() {
        Store.User a = login("13800090001");
        // Seeds one member in each of three states and one Register member under a different
        // agent, who must never be counted.
        member("13800090011", a, "Register");
        member("13800090012", a, "AuditedSucc").RealName = "李小四";
        member("13800090013", a, "Normal");
        member("13800090014", backend.store.addUser("13800090002", "abc123"), "Register");
        MainDlAty main = mine(R.id.rel4);
        VipListAty v = next(main, VipListAty.class);
        ListView lv = v.findViewById(R.id.myPull_refresh_list_myBill);
        // The first list shows Register members: exactly one, because the other agent's member is
        // left out.
        await(() -> count(lv) == 1);
        // The phone is masked to its first three and last four digits; a member with no real name
        // shows the no-name label.
        assertEquals("138****0011", row(lv, 0, R.id.tv_vipManager_item_phoneNum));
        assertEquals("未实名(普通会员)", row(lv, 0, R.id.tv_vipManager_item_name));
        assertEquals("总人数：1", text(v, R.id.total_txt));
        v.findViewById(R.id.lin4).performClick();
        await(() -> count(lv) == 1 && row(lv, 0, R.id.tv_vipManager_item_phoneNum).equals("138****0012"));
        // A real name is masked down to its last character.
        assertEquals("**四(普通会员)", row(lv, 0, R.id.tv_vipManager_item_name));

        VipManagerAty m = Robolectric.buildActivity(VipManagerAty.class).setup().get();
        AdapterView<?> gv = m.findViewById(R.id.gv_vipType);
        // Grid item 1 opens the list of Normal members, which holds only 0013.
        gv.performItemClick(null, 1, 1);
        VipListAty open = next(m, VipListAty.class);
        ListView lv2 = open.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> count(lv2) == 1);
        assertEquals("138****0013", row(lv2, 0, R.id.tv_vipManager_item_phoneNum));
        gv.performItemClick(null, 3, 3);
        View st = next(m, StatisticActivity.class).getWindow().getDecorView();
        // The statistic counts all three of this agent's members and leaves out the other agent's.
        await(() -> text(st, R.id.id_statistic_people_number).equals("3"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // VipListFragment is hosted in a bare FragmentActivity. Its item 0 must start VipListAty
        // with the state extra Activate.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VipListFragment()).commitNow();
        ((AdapterView<?>) host.findViewById(R.id.gv_vipType)).performItemClick(null, 0, 0);
        Intent registered = started(host, VipListAty.class);
        assertEquals("Activate", registered.getStringExtra("state"));
    }

    private ExamineUserInfoAty examine(Store.User m) {
        // The screen finds the member to review through the UId extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamineUserInfoAty.class).putExtra("UId", m.Id);
        return Robolectric.buildActivity(ExamineUserInfoAty.class, i).setup().get();
    }

    @Test
    public void aPassedMemberGetsItsRatesWhichItsPaymentsThenUse() throws Exception {
        Store.User a = login("13800090021"), m = member("13800090022", a, "UnAudited");
        m.RealName = "王小五";
        ExamineUserInfoAty e = examine(m);
        ListView info = e.findViewById(R.id.lv_examineUserInfo);
        // The review list has seven rows: row 0 holds the real name with the unreviewed label, and
        // row 2 holds the phone.
        await(() -> count(info) == 7);
        assertEquals("王小五", row(info, 0, R.id.tv_examineUserInfoItem_value));
        assertEquals("未审核", row(info, 0, R.id.tv_examineUserInfoItem_type));
        assertEquals("13800090022", row(info, 2, R.id.tv_examineUserInfoItem_value));
        click(e.findViewById(R.id.btn_examineUserInfo_pass));
        // Pass first asks for confirmation; alert_pos confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        RateSetAty r = next(e, RateSetAty.class);
        // Passing sets AuditedSucc at once; the member only becomes Normal after its rates are
        // saved at 454.
        assertEquals("AuditedSucc", m.UserState);
        ((EditText) r.findViewById(R.id.ed_rateSet_rate)).setText("0.7");
        ((EditText) r.findViewById(R.id.ed_rateSet_withdrawalsrate)).setText("2.5");
        click(r.findViewById(R.id.set_btn_rateSet));
        told("设置费率成功");
        // ed_rateSet_rate is the repayment rate (GeneralRate) and ed_rateSet_withdrawalsrate the
        // trade rate, as the range messages in the next test show.
        assertEquals(0.7, m.GeneralRate, 0);
        assertEquals("Normal", m.UserState);

        // the member's own payment is charged its new trade rate: 400 × 2.5% + 2
        m.PayPass = Store.md5(Store.md5("123456"));
        backend.store.cards.put(m.Id, new java.util.ArrayList<>(java.util.List.of(new LinkedHashMap<>(Map.of("Id", "9", "BankCard", "6225751234567890", "CardState", "VerifySucc")))));
        JSONObject pay = new JSONObject().put("CId", "9").put("TradeType", "CashOut").put("Money", "400").put("PayPass", "123456");
        boolean[] done = {false};
        // The post goes straight through MyXUtil with a token issued to the member, so the charge
        // uses the member's rates and not the logged-in agent's.
        MyXUtil.post(NewUrls.Payment + "?Token=" + backend.store.newToken(m), pay, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        // Trade charge: 400 × 2.5 / 100 = 10, plus 2 = 12.
        assertEquals(12.0, (Double) backend.store.pay.orders.values().iterator().next().get("Charge"), 0.001);

        // and its repayment plan its new repayment rate: 10000 × 0.7%
        done[0] = false;
        MyXUtil.post(NewUrls.ApplyRepayment + "?Token=" + m.Token, new JSONObject().put("CId", "9").put("BorrowTotal", "10000").put("HkDay", "2"), new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        // Repayment charge: 10000 × 0.7 / 100 = 70.
        assertEquals(70.0, (Double) backend.store.repay.orders.values().iterator().next().get("Charge"), 0.001);
    }

    @Test
    public void ratesOutOfRangeReturnsWithoutReasonAndOthersMembersAreRefused() {
        Store.User a = login("13800090031"), m = member("13800090032", a, "AuditedSucc");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RateSetAty.class).putExtra("UId", m.Id);
        RateSetAty r = Robolectric.buildActivity(RateSetAty.class, i).setup().get();
        ((EditText) r.findViewById(R.id.ed_rateSet_rate)).setText("0.5");
        ((EditText) r.findViewById(R.id.ed_rateSet_withdrawalsrate)).setText("2.5");
        click(r.findViewById(R.id.set_btn_rateSet));
        // 0.5 is below the repayment range 0.6 to 100 and is refused.
        told("还款费率需在0.6~100之间");
        ((EditText) r.findViewById(R.id.ed_rateSet_rate)).setText("0.8");
        ((EditText) r.findViewById(R.id.ed_rateSet_withdrawalsrate)).setText("101");
        click(r.findViewById(R.id.set_btn_rateSet));
        // With the repayment rate valid, 101 is above the trade range 2.0 to 100 and is refused.
        told("交易费率需在2.0~100之间");
        // Neither refused save touched the member: its rates still read 0.6 and 2.
        assertEquals(0.6, m.GeneralRate, 0);
        assertEquals(2, m.CashRate, 0);

        Store.User w = member("13800090033", a, "UnAudited");
        ExamineUserInfoAty e = examine(w);
        click(e.findViewById(R.id.btn_examineUserInfo_return));
        View content = e.findViewById(android.R.id.content);
        // Confirming a return with an empty reason only toasts; the dialog must be opened again at
        // 504 before the reason can be typed.
        assertTrue(clickText(content, "确定"));
        assertEquals("请输入退回原因", ShadowToast.getTextOfLatestToast());
        click(e.findViewById(R.id.btn_examineUserInfo_return));
        ((EditText) e.findViewById(R.id.etInformation)).setText("证件照不清晰");
        assertTrue(clickText(content, "确定"));
        told("已退回");
        // The reason is stored as the member's Remark, and the state becomes AuditedFail.
        assertEquals("AuditedFail", w.UserState);
        assertEquals("证件照不清晰", w.Remark);

        ExamineUserInfoAty again = examine(m);
        click(again.findViewById(R.id.btn_examineUserInfo_pass));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        // m is already AuditedSucc, so the backend refuses to pass it again.
        await(() -> "该用户不在待审核状态".equals(ShadowToast.getTextOfLatestToast()));
        // A member under another agent is refused as not yours, and its state stays UnAudited.
        Store.User other = member("13800090034", backend.store.addUser("13800090035", "abc123"), "UnAudited");
        ExamineUserInfoAty notMine = examine(other);
        click(notMine.findViewById(R.id.btn_examineUserInfo_pass));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        await(() -> "该用户不是您的会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("UnAudited", other.UserState);
    }

    @Test
    public void rankingShowsThePeriodsEarningsHighestFirst() {
        Store.User x = login("13800090041"), y = backend.store.addUser("13800090042", "abc123"), z = backend.store.addUser("13800090043", "abc123");
        y.RealName = "王五";
        String today = LocalDate.now() + "T10:00:00";
        // This week's rebates are y 8 and x 5. y's 100 is forty days old, and x's Order move is
        // not a rebate, so neither counts.
        backend.store.wallet.add(x.Id, "Rebate", "Money", 5.0, "CreateTime", today);
        backend.store.wallet.add(y.Id, "Rebate", "Money", 8.0, "CreateTime", today);
        backend.store.wallet.add(y.Id, "Rebate", "Money", 100.0, "CreateTime", LocalDate.now().minusDays(40) + "T10:00:00");
        backend.store.wallet.add(z.Id, "Rebate", "Money", 2.0, "CreateTime", LocalDate.now().minusDays(1) + "T10:00:00");
        backend.store.wallet.add(x.Id, "Order", "Total", 900.0, "Money", 880.0, "CreateTime", today);
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        ((AdapterView<?>) tab(main, MainFrm.class).findViewById(R.id.index_grid)).performItemClick(null, 7, 7);
        RankingListAty r = next(main, RankingListAty.class);
        ListView lv = r.findViewById(R.id.common_list);
        // z's rebate from yesterday may or may not fall in the current week, so the wait asks for
        // at least two rows and checks only the top two.
        await(() -> count(lv) >= 2);
        assertEquals("138****0042", row(lv, 0, R.id.phone_txt));
        // The name is masked to its last character.
        assertEquals("*五", row(lv, 0, R.id.name_txt));
        assertEquals("本周收益8.00元", row(lv, 0, R.id.money_txt));
        assertEquals("本周收益5.00元", row(lv, 1, R.id.money_txt));
        r.findViewById(R.id.lin4).performClick();
        // lin4 switches to yesterday, where z's 2.00 is the only entry.
        await(() -> count(lv) == 1 && row(lv, 0, R.id.money_txt).equals("昨日收益2.00元"));
    }

    /** From the mine tab to the grade of row pos. */
    private GradeShowAty grade(int pos) {
        GradeLevelAty g = next(mine(R.id.rel3), GradeLevelAty.class);
        ListView lv = g.findViewById(R.id.lv_gradeLevel_level);
        // Four grades load before a row can be picked; the lin view becomes visible once the
        // chosen grade's details arrive.
        await(() -> count(lv) == 4);
        lv.performItemClick(null, pos, pos);
        GradeShowAty s = next(g, GradeShowAty.class);
        await(() -> s.findViewById(R.id.lin).getVisibility() == View.VISIBLE);
        return s;
    }

    /** Opens the pay dialog, picks the first card and types the pay password. */
    private void payUpgrade(GradeShowAty s, String pwd) {
        s.findViewById(R.id.click_btn).performClick();
        // The pay dialog's fields are reached by reflection: the card list must load before the
        // card selector opens.
        Object d = ReflectionHelpers.getField(s, "dialog");
        await(() -> !((java.util.List<?>) ReflectionHelpers.getField(d, "item_list")).isEmpty());
        Dialog win = ReflectionHelpers.getField(d, "dialog");
        win.findViewById(R.id.select_lin).performClick();
        CheckPayDialog pop = ReflectionHelpers.getField(d, "mSpinerPopWindow");
        ((ListView) pop.getContentView()).performItemClick(null, 0, 0);
        // Idling applies the chosen card before sure opens the password dialog, which becomes the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        win.findViewById(R.id.sure_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText(pwd);
    }

    private Store.User payer(String phone) {
        Store.User u = login(phone);
        u.PayPass = Store.md5(Store.md5("123456"));
        // The payer has one card, id 7, which row 0 of the selector picks.
        backend.store.cards.put(u.Id, new java.util.ArrayList<>(java.util.List.of(new LinkedHashMap<>(Map.of("Id", "7", "BankName", "招商银行", "BankCard", "6225751234567890")))));
        return u;
    }

    @Test
    public void upgradingPaysTheGradesPriceFromACardWithThePayPasswordAndCode() {
        Store.User u = payer("13800090051");
        GradeShowAty s = grade(1);
        // Grade row 1 is VIP会员, with the rates 0.95% and 0.80% shown.
        assertEquals("VIP会员", ReflectionHelpers.getField(s, "type"));
        assertEquals("0.95%", text(s, R.id.txt1));
        assertEquals("0.80%", text(s, R.id.txt4));
        payUpgrade(s, "123456");
        confirmCode(sentCode(u.UserName));
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.isFinishing());
        assertEquals("Two", u.GradeType);
        // The upgrade records one wallet move whose Total is the grade price of 99.
        assertEquals(99.0, (Double) backend.store.wallet.moves.get(u.Id).get(0).get("Total"), 0);
        GradeShowAty again = grade(1);
        // Once the grade is owned, the buy button is hidden.
        await(() -> again.findViewById(R.id.click_btn).getVisibility() == View.GONE);
    }

    @Test
    public void aWrongPayPasswordOrCodeLeavesTheGrade() {
        Store.User u = payer("13800090061");
        GradeShowAty s = grade(2);
        // The wrong password is refused before any code is sent.
        payUpgrade(s, "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        payUpgrade(s, "123456");
        // Picks whichever of the two codes differs from the one sent, so the code is always wrong.
        // The grade stays One.
        confirmCode("000000".equals(sentCode(u.UserName)) ? "111111" : "000000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("One", u.GradeType);
    }

    private void plan(Store.User u, String id, String state, double amount) {
        // Each plan is a repayment order with OrderId HK plus id, a ten-day HkDay and a fixed
        // CreateTime, which the detail screen derives from.
        Map<String, Object> o = new LinkedHashMap<>(Map.of("Id", id, "OrderId", "HK" + id, "UId", u.Id, "RealName", "张三", "BankCard", "6225751234567890",
                "TradeStatus", state, "BorrowTotal", amount, "HkDay", 10, "CreateTime", "2024-03-01T09:00:00"));
        backend.store.repay.orders.put(id, o);
    }

    @Test
    public void policiesOfTheRepaymentPlansAreListedAndAPaidOnesDetailShown() {
        Store.User u = login("13800090071");
        plan(u, "R1", "PaySucc", 3000);
        plan(u, "R2", "Orders", 500);
        MyPolicyAty p = next(mine(R.id.rel5), MyPolicyAty.class);
        ListView lv = p.findViewById(R.id.myPull_refresh_list_myBill);
        // Row 0 is the unpaid plan with the buying label; clicking it must start nothing.
        await(() -> count(lv) == 2);
        assertEquals("购买中", row(lv, 0, R.id.state_txt));
        assertEquals("示例财产保险", row(lv, 1, R.id.txt));
        lv.performItemClick(null, 0, 0);
        assertNull(shadowOf(p).getNextStartedActivity());
        lv.performItemClick(null, 1, 1);
        PolicyDetailsAty d = next(p, PolicyDetailsAty.class);
        // The policy number is BD followed by OrderId, here BD + HKR1.
        assertEquals("BDHKR1", text(d, R.id.id_policy_number));
        // The end time is CreateTime plus HkDay, so ten days on at the same clock time.
        assertEquals("2024-03-11 09:00:00", text(d, R.id.id_end_time));
        assertEquals("￥3000.0", text(d, R.id.id_Amount_of_guarantee));
        // The fee shown is 3.0 for the 3000 guarantee, a thousandth of it here.
        assertEquals("￥3.0", text(d, R.id.id_insurance_fee));
        assertEquals("4000000000", text(d, R.id.phone_txt));
    }

    static NumberPicker wheel(View v) {
        // Depth-first search that stops descending once v is itself a NumberPicker. It returns the
        // first picker found in child order, or null if there is none.
        for (int i = 0; !(v instanceof NumberPicker) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return v instanceof NumberPicker ? (NumberPicker) v : null;
    }

    @Test
    public void theAgentAddsAMemberAndAnAgentWithTheCheckedCode() {
        Store.User a = login("13800090081");
        RegistLowerLevelAty r = Robolectric.buildActivity(RegistLowerLevelAty.class).setup().get();
        ((EditText) r.findViewById(R.id.et_registLowerLevel_phoneNum)).setText("13800090082");
        // The code is requested before it is typed; sentCode reads what the backend sent for that
        // phone.
        click(r.findViewById(R.id.tv_registLowerLevel_getVerifyCode));
        ((EditText) r.findViewById(R.id.ed_registLowerLevel_verifyCode)).setText(sentCode("13800090082"));
        click(r.findViewById(R.id.btn_registLowerLevel_sure));
        told("注册成功");
        // The new member is tied to the logged-in agent.
        assertEquals(a.Id, backend.store.users.get("13800090082").ParentId);

        RegistLevelDlAty d = Robolectric.buildActivity(RegistLevelDlAty.class).setup().get();
        click(d.findViewById(R.id.tv_registDl_level));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Wheel value 2 must read back as 二星级 once the positive button is clicked.
        wheel(picker.getWindow().getDecorView()).setValue(2);
        click(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("二星级", text(d, R.id.tv_registDl_level));
        ((EditText) d.findViewById(R.id.et_registDl_phoneNum)).setText("13800090083");
        click(d.findViewById(R.id.tv_registDl_getVerifyCode));
        ((EditText) d.findViewById(R.id.ed_registDl_verifyCode)).setText(sentCode("13800090083"));
        click(d.findViewById(R.id.btn_registDl_sure));
        told("注册成功");
        assertEquals(a.Id, backend.store.users.get("13800090083").ParentId);
    }

    @Test
    public void aWrongCodeOrARegisteredNumberAddsNoOne() {
        login("13800090091");
        RegistLowerLevelAty r = Robolectric.buildActivity(RegistLowerLevelAty.class).setup().get();
        ((EditText) r.findViewById(R.id.et_registLowerLevel_phoneNum)).setText("13800090091");
        click(r.findViewById(R.id.tv_registLowerLevel_getVerifyCode));
        // The agent's own number is already registered, so no code is sent for it.
        told("该手机号已注册");
        ((EditText) r.findViewById(R.id.et_registLowerLevel_phoneNum)).setText("13800090092");
        click(r.findViewById(R.id.tv_registLowerLevel_getVerifyCode));
        String right = sentCode("13800090092");
        ((EditText) r.findViewById(R.id.ed_registLowerLevel_verifyCode)).setText(right.equals("000000") ? "111111" : "000000");
        click(r.findViewById(R.id.btn_registLowerLevel_sure));
        told("验证码错误");
        // The refused code creates no user.
        assertNull(backend.store.users.get("13800090092"));
    }
}
