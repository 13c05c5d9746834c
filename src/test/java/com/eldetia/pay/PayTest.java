/*
 * Runs the quick-pay flows against the test backend: amount entry on the checkstand, channel
 * choice, card payment with a pay password and SMS codes, the result and receipt screens, the web
 * pay channels, and buying a good. payer sets up a logged-in user with a card. payByCard,
 * payPassword and smsCode then walk the dialogs in the order the app raises them: card, password,
 * first-pay code, then payment code. keys resets the click throttle before each tap, so the
 * screens accept rapid taps. Outcomes are checked in backend.store.pay.orders and the wallet
 * moves, and amounts passed in intents are in fen, so "15000" becomes 150.0 on the receipt.
 */
package com.eldetia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.BankCardManagerAty;
import com.eldetia.ui.activity.CheckStandAty;
import com.eldetia.ui.activity.CheckStand_NewActivity;
import com.eldetia.ui.activity.CreditCardManageAty;
import com.eldetia.ui.activity.GoodsInfoAty;
import com.eldetia.ui.activity.GoodsOrderPayAty;
import com.eldetia.ui.activity.NoCardAty;
import com.eldetia.ui.activity.NoCardAty_Yjf;
import com.eldetia.ui.activity.SalesSlipActivity;
import com.eldetia.ui.activity.ShowMsgActivity;
import com.eldetia.ui.activity.SignPadAty;
import com.eldetia.ui.activity.YjfChannelCheckAty1;
import com.eldetia.ui.activity.YktBindCardAty;
import com.eldetia.view.popupwindom.ChannelSelectPopWindow;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Quick pay (checkout, channels, card payment with SMS code and pay password, result, receipt, web channels, goods). */
public class PayTest extends AppTest {
    /**
     * The card every payer gets. The receipt shows it masked as 6225********7890.
     */
    static final String CARD = "6225751234567890";

    /** A logged-in user with pay password 123456 (as the app sets it) and a credit card. */
    private Store.User payer(String phone) {
        Store.User u = login(phone);
        // The stored pay password is md5 applied twice to 123456, so payPassword("123456") matches
        // it.
        u.PayPass = Store.md5(Store.md5("123456"));
        // Adds the card with the phone, CVN 123 and expiry 2705, matching the 05 and 27 that
        // payByCard types.
        addCard(u, CARD, phone, "123", "2705");
        return u;
    }

    private Map<String, Map<String, Object>> orders() {
        return backend.store.pay.orders;
    }

    /** Clicks each view (xUtils would drop a click that comes within 300 ms of the last). */
    static void keys(Activity a, int... ids) {
        for (int id : ids) {
            // Resets the xUtils static lastClickTime before every tap, so consecutive taps in one
            // call are not dropped by its 300 ms guard.
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(PayTest.class.getClassLoader(),
                    "org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
            a.findViewById(id).performClick();
        }
    }

    /** Taps tv_noCard_bank, picks the first card in BankCardManagerAty and hands it back; then expiry 05/27, CVN 123 and pay. */
    static void payByCard(Activity a) {
        keys(a, R.id.tv_noCard_bank);
        // The pick intent is peeked, not consumed, so next can still build the card list. It is
        // kept to deliver the result against.
        Intent pick = shadowOf(a).peekNextStartedActivity();
        BankCardManagerAty m = next(a, BankCardManagerAty.class);
        ListView lv = (ListView) m.findViewById(R.id.myPull_refresh_list_bankManager);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // Tapping the card row sets the card list's result intent to the chosen card.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_bankItem).performClick();
        // Returns that result to the pay screen as RESULT_OK, as the real card list would on
        // finishing.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        ((EditText) a.findViewById(R.id.ed_noCard_month)).setText("05");
        ((EditText) a.findViewById(R.id.ed_noCard_year)).setText("27");
        ((EditText) a.findViewById(R.id.ed_noCard_cvn)).setText("123");
        keys(a, R.id.btn_noCardToPay);
    }

    /** Types the pay password into the PassWdDialog now showing. */
    static void payPassword(String pwd) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_edit)).setText(pwd);
    }

    /** Waits for a code dialog titled title (GetcodeDialog / FirstpayGetCodeDialog); types the code sent to u (or a wrong one) and confirms. */
    private void smsCode(String title, Store.User u, boolean right) {
        Dialog d = codeDialog(title);
        // The code last sent to this user, keyed by the user's phone name.
        int code = Integer.parseInt(backend.store.smsCodes.get(u.UserName));
        ((EditText) d.findViewById(R.id.getcode_edit)).setText(String.format("%06d", right ? code : (code + 1) % 1000000));
        d.findViewById(R.id.getcode_sure).performClick();
    }

    static Dialog codeDialog(String title) {
        // Other dialogs, such as the password or loading dialog, have no getcode_title, so the
        // title view is checked for null before its text is compared.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.getcode_title) != null
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.getcode_title)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the app's message dialog (UserUtils.showMsg) telling msg. */
    static void told(String msg) {
        // Unlike the merchant version, only the latest dialog is checked here.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), msg));
    }

    static NoCardAty noCard(String fen) {
        // account is in fen: "10000" is 100 yuan. The wuka and T0 extras select the no-card flow
        // with same-day settlement.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NoCardAty.class).putExtra("account", fen)
                .putExtra("TXType", "wuka").putExtra("tixianType", "T0");
        return Robolectric.buildActivity(NoCardAty.class, i).setup().get();
    }

    @Test
    public void collectsAnAmountThroughAWebChannelPickedFromTheServersList() {
        Store.User u = payer("13800060001");
        CheckStandAty cs = Robolectric.buildActivity(CheckStandAty.class).setup().get();
        // Keypad taps 2, 0, 0, point, 5 build the text "200.50".
        keys(cs, R.id.btn2, R.id.btn0, R.id.btn0, R.id.btn_point, R.id.btn5);
        assertEquals("200.50", ((EditText) cs.findViewById(R.id.cashin_amount_edit)).getText().toString());
        keys(cs, R.id.yl_pay_ll);
        // The channel button asks for a settlement type, and T0 is picked by its text.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "T0到账"));
        NoCardAty_Yjf a = next(cs, NoCardAty_Yjf.class);
        // The next screen shows the amount as a number with the trailing zero dropped: 200.5元.
        assertEquals("200.5元", ((EditText) a.findViewById(R.id.ed_noCardToPay_account)).getText().toString());
        payByCard(a);
        // The channel popup is a private field set once the server's channel list arrives, so it
        // is polled through reflection.
        await(() -> ReflectionHelpers.getField(a, "popWindow") != null);
        ChannelSelectPopWindow pop = ReflectionHelpers.getField(a, "popWindow");
        ListView lv = (ListView) pop.getContentView().findViewById(R.id.channel_lv);
        // Item 1 of the channel list is the YJF UnionPay channel.
        assertEquals("易极付银联", lv.getAdapter().getItem(1));
        // Clicks position 1 with id 1, as a tap on that row would.
        lv.performItemClick(null, 1, 1);
        YjfChannelCheckAty1 web = next(a, YjfChannelCheckAty1.class);
        Map<String, Object> o = orders().values().iterator().next();
        assertEquals(200.5, (Double) o.get("Money"), 0.001);
        // 3.1 is the fee the server recorded for 200.5 on this channel.
        assertEquals(3.1, (Double) o.get("Charge"), 0.001);
        assertEquals("YjfYl", o.get("Channel"));
        WebView wv = (WebView) web.findViewById(R.id.yjf_channel_check);
        // The web channel opens the YJF pay page for the new order, passing the amount as 200.5.
        assertTrue(shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl().endsWith("/web/YjfPay.html?Id=" + o.get("Id") + "&Money=200.5"));
        assertTrue(page(shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl()).contains("<p>订单号：" + o.get("Id") + "</p><p>金额：200.50元</p>"));
        // 无卡支付 after the 银联 choice goes to the no-card screen, not the web channel
        keys(cs, R.id.ll_cash_noCardPay);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "T0到账"));
        started(cs, NoCardAty.class);
    }

    @Test
    public void aChannelRefusesAnAmountOverItsSingleLimit() {
        payer("13800060008");
        // 500001 fen is 5000.01 yuan, over the channel's single-payment limit.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NoCardAty_Yjf.class).putExtra("account", "500001");
        NoCardAty_Yjf a = Robolectric.buildActivity(NoCardAty_Yjf.class, i).setup().get();
        payByCard(a);
        await(() -> ReflectionHelpers.getField(a, "popWindow") != null);
        ChannelSelectPopWindow pop = ReflectionHelpers.getField(a, "popWindow");
        ((ListView) pop.getContentView().findViewById(R.id.channel_lv)).performItemClick(null, 1, 1);
        told("您输入的金额超过单笔最大限额，请重新选择合作商通道或重新输入金额！");
        // The server refuses before creating an order.
        assertTrue(orders().isEmpty());
    }

    /** A link whose last ':' comes after its last '/' (a port without a path) opens in the page. */
    @Test
    public void webChannelFollowsALinkWithAPortAndNoPath() {
        // The link has a port and no path, so its last ':' comes after its last '/'. The port is
        // read from the server.port property.
        String url = "http://127.0.0.1:" + System.getProperty("server.port");
        YjfChannelCheckAty1 web = Robolectric.buildActivity(YjfChannelCheckAty1.class, new Intent().putExtra("Url", url + "/web/x")).setup().get();
        android.webkit.WebView wv = (android.webkit.WebView) ((WebView) web.findViewById(R.id.yjf_channel_check)).getView();
        // Calls the page's WebViewClient directly, as a tap on the link would.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void anEmptyOrZeroAmountIsTold() {
        login("13800060002");
        CheckStandAty cs = Robolectric.buildActivity(CheckStandAty.class).setup().get();
        // An empty amount fails the format check.
        keys(cs, R.id.btn_cashin_sure);
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        // A zero amount passes the format check but is under the 100 yuan minimum.
        keys(cs, R.id.btn0, R.id.btn_cashin_sure);
        assertEquals("金额不能小于100元！", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a screen.
        assertNull(shadowOf(cs).getNextStartedActivity());
    }

    @Test
    public void paysWithACreditCardBindingItFirstThenWithTheSmsCodeAfterThePayPassword() {
        Store.User u = payer("13800060003");
        CheckStandAty cs = Robolectric.buildActivity(CheckStandAty.class).setup().get();
        keys(cs, R.id.btn2, R.id.btn5, R.id.btn0, R.id.btn_point, R.id.btn5);
        assertEquals("250.50", ((EditText) cs.findViewById(R.id.cashin_amount_edit)).getText().toString());
        // kjsk_pay_ll picks the quick-pay card route, which leads to NoCardAty.
        keys(cs, R.id.kjsk_pay_ll);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "T0到账"));
        NoCardAty a = next(cs, NoCardAty.class);
        assertEquals("250.5元", ((EditText) a.findViewById(R.id.ed_noCardToPay_account)).getText().toString());
        payByCard(a);
        payPassword("123456");
        // The card has not paid before, so a first-pay code dialog comes before the payment code
        // dialog.
        smsCode("首次支付验证", u, true);
        smsCode("短信验证", u, true);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the pay screen closes itself.
        assertTrue(a.isFinishing());
        Map<String, Object> o = orders().values().iterator().next();
        assertEquals("PaySucc", o.get("State"));
        assertEquals(7.01, (Double) o.get("Charge"), 0.001);
        // The wallet is credited with the amount less the fee: 250.50 − 7.01 = 243.49.
        assertEquals(243.49, (Double) backend.store.wallet.moves.get(u.Id).get(0).get("Money"), 0.001);
    }

    @Test
    public void aWrongPayPasswordOrSmsCodeIsRefusedAndNothingIsPaid() {
        Store.User u = payer("13800060004");
        NoCardAty a = noCard("10000");
        payByCard(a);
        // The server refuses the wrong password before any order exists.
        payPassword("654321");
        told("支付密码错误");
        assertTrue(orders().isEmpty());
        // Pays again on the same screen; the card stays selected and the expiry and CVN stay
        // filled.
        keys(a, R.id.btn_noCardToPay);
        payPassword("123456");
        smsCode("首次支付验证", u, false);
        told("验证码错误");
        // The wrong first-pay code leaves the order created but unpaid, and no wallet move is
        // made.
        assertEquals("Orders", orders().values().iterator().next().get("State"));
        assertNull(backend.store.wallet.moves.get(u.Id));
    }

    @Test
    public void buysAGoodWithTheSameCardPayment() {
        Store.User u = payer("13800060005");
        // Marking the card PayBound skips the first-pay code, so only the payment code dialog
        // follows.
        backend.store.cards.get(u.Id).get(0).put("PayBound", true);
        GoodsInfoAty g = Robolectric.buildActivity(GoodsInfoAty.class).setup().get();
        keys(g, R.id.tv_goodsInfo_toBuy);
        GoodsOrderPayAty op = next(g, GoodsOrderPayAty.class);
        // One tap on jia raises the quantity, making the total ¥200.
        keys(op, R.id.img_goodsOrderInfo_jia);
        assertEquals("¥200", ((TextView) op.findViewById(R.id.tv_goodsOrderInfo_amount)).getText().toString());
        ((EditText) op.findViewById(R.id.ed_goodsOrderInfo_phoneNum)).setText(u.UserName);
        keys(op, R.id.tv_goodsOrderInfo_toBuy);
        NoCardAty a = next(op, NoCardAty.class);
        payByCard(a);
        payPassword("123456");
        smsCode("短信验证", u, true);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200.0, (Double) orders().values().iterator().next().get("Money"), 0.001);
    }

    /** The signature screen's answer, handed to the payment screen (no screen of the first commit starts SignPadAty for it). */
    private Intent signature() {
        SignPadAty s = Robolectric.buildActivity(SignPadAty.class).setup().get();
        // sign draws a stroke on the pad; saving makes the screen return its result intent.
        sign(s);
        keys(s, R.id.save_button);
        await(() -> shadowOf(s).getResultIntent() != null);
        return shadowOf(s).getResultIntent();
    }

    @Test
    public void aSignedCollectionShowsItsResultAndItsReceiptWithTheSignature() {
        Store.User u = payer("13800060006");
        NoCardAty a = noCard("15000");
        payByCard(a);
        payPassword("123456");
        // Closes the first-pay code dialog without entering a code; the signed flow goes on
        // through the signature result.
        codeDialog("首次支付验证").findViewById(R.id.getcode_close).performClick();
        // Delivers the signature to the pay screen as the answer to request code 1.
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, signature());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_verifyCustomDialog_verifyCode) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_verifyCustomDialog_verifyCode)).setText(backend.store.smsCodes.get(u.UserName));
        d.findViewById(R.id.btn_verifyCustomDialog_sure).performClick();
        ShowMsgActivity msg = next(a, ShowMsgActivity.class);
        assertEquals("支付成功", ((TextView) msg.findViewById(R.id.tv_show_msg_info)).getText().toString());
        // The result screen carries the order number, which keys the order in the store.
        Map<String, Object> o = orders().get(msg.getIntent().getStringExtra("orderNo"));
        assertEquals("PaySucc", o.get("State"));
        keys(msg, R.id.btn_show_msg_confirm);
        SalesSlipActivity slip = next(msg, SalesSlipActivity.class);
        await(() -> o.get("Id").equals(((TextView) slip.findViewById(R.id.slip_ord_id)).getText().toString()));
        // 15000 fen shows as 150.0 on the receipt.
        assertEquals("150.0", ((TextView) slip.findViewById(R.id.slip_ord_amt)).getText().toString());
        assertEquals("6225********7890", ((TextView) slip.findViewById(R.id.slip_card_no)).getText().toString());
        // The signature is stored as an uploaded file path under upload/.
        assertTrue(o.get("ESign").toString().startsWith("upload/"));
    }

    /** CheckStand_NewActivity, opened from the first card of the collection card list. */
    private static CheckStand_NewActivity checkStandNew() {
        // type 2 opens the card list as the collection-card list. Its first card's row leads to
        // CheckStand_NewActivity.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreditCardManageAty.class).putExtra("type", 2);
        CreditCardManageAty cm = Robolectric.buildActivity(CreditCardManageAty.class, i).setup().get();
        ListView lv = (ListView) cm.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() > 0);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_bankItem).performClick();
        // The phone-state permission is granted before the checkstand is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        return next(cm, CheckStand_NewActivity.class);
    }

    @Test
    public void collectsThroughTheHfChannelOfferedForTheCardsBankAndOpensItsPayPage() {
        Store.User u = payer("13800060007");
        CheckStand_NewActivity a = checkStandNew();
        // The HF row appears only once the rates for the card's bank have loaded; its rate shows
        // as 2.00.
        await(() -> a.findViewById(R.id.hf_cash_rate_ll).getVisibility() == View.VISIBLE
                && "2.00".equals(((TextView) a.findViewById(R.id.hf_cash_rate_tv)).getText().toString()));
        ((EditText) a.findViewById(R.id.cashin_amount_edit)).setText("300");
        a.findViewById(R.id.hf_cash_rate_ll).performClick();
        // For 300: the rate fee is 300 × 2% = 6, plus a 2 yuan settlement fee, leaving 292.00.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提示：本次交易费率为：2.0%，到账将再收取2元结算手续费，实际到账金额为：292.00"));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        payPassword("123456");
        smsCode("短信验证", u, true);
        YjfChannelCheckAty1 web = next(a, YjfChannelCheckAty1.class);
        Map<String, Object> o = orders().values().iterator().next();
        assertEquals("HfCashOut", o.get("TradeType"));
        // The order's charge is both fees: 6 + 2 = 8.0.
        assertEquals(8.0, (Double) o.get("Charge"), 0.001);
        WebView wv = (WebView) web.findViewById(R.id.yjf_channel_check);
        // The HF pay page is opened with the amount as 300.0.
        assertTrue(shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl().endsWith("/web/HfPay.html?Id=" + o.get("Id") + "&Money=300.0"));
        assertTrue(page(shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl()).contains("<p>订单号：" + o.get("Id") + "</p><p>金额：300.00元</p>"));

        String html = "<a href='" + shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl() + "'>鉴权</a>";
        // YktBindCardAty shows the html extra as page data, not as a URL.
        YktBindCardAty ykt = Robolectric.buildActivity(YktBindCardAty.class, new Intent().putExtra("html", html)).setup().get();
        WebView yv = (WebView) ykt.findViewById(R.id.realtime_service);
        // The shadow records loadDataWithBaseURL separately from loadUrl, so the data is read from
        // there.
        assertEquals(html, shadowOf((android.webkit.WebView) yv.getView()).getLastLoadDataWithBaseURL().data);
    }

    /** A collection tapped while the rate query has failed asks for the rates again instead of crashing. */
    @Test
    public void collectingWithoutTheRatesAsksForThemAgain() {
        payer("13800069001");
        // A one-element array lets the lambda count calls, since a lambda cannot assign a local
        // variable.
        int[] asked = {0};
        // Replaces the rate query's handler with one that counts each call and fails it.
        backend.api("QueryShareConfigByGrade", r -> {
            asked[0]++;
            return BackendServer.Req.fail("未查询到费率");
        });
        CheckStand_NewActivity a = checkStandNew();
        // Opening the checkstand asks for the rates once.
        await(() -> asked[0] == 1);
        ((EditText) a.findViewById(R.id.cashin_amount_edit)).setText("300");
        click(a.findViewById(R.id.ght_cash_rate_ll));
        // The tap is answered with a toast, and the rates are asked for a second time.
        assertEquals("费率查询失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        await(() -> asked[0] == 2);
    }
}
