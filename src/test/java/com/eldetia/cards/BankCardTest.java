/*
 * Drives the bank-card screens against the local backend: listing a user's cards, adding one,
 * deleting one, and the card and loan application pages. Cards are seeded through the app's own
 * model or entered through the add screen; the add screen is filled step by step: number prefix,
 * bank lookup, then province, city and branch chosen on FuzzyQueryActivity, whose result is handed
 * back by hand. Results are read from the adapters of the screens' lists and from the store's
 * per-user card and application maps. Long presses open popup menus or dialogs that the tests then
 * pick from.
 */
package com.eldetia.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.AddBankCardAty;
import com.eldetia.ui.activity.ApplyCardAty;
import com.eldetia.ui.activity.ApplyCardByCodeAty;
import com.eldetia.ui.activity.BankCardManagerAty;
import com.eldetia.ui.activity.CardLoanApplyAty;
import com.eldetia.ui.activity.CreditCardManageAty;
import com.eldetia.ui.activity.FuzzyQueryActivity;
import com.eldetia.ui.activity.MyBankCardAty;
import com.eldetia.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

public class BankCardTest extends AppTest {

    /** Gives u an ICBC debit card and a CMB credit card through the app's own model. */
    private static void twoCards(Store.User u) {
        // Empty CVN and expiry, as the add screen sends for a debit card.
        addCard(u, "6222021234567890123", "13900000000", "", "");
        addCard(u, "6225751234567890", "13900000000", "", "");
    }

    /** The card manager screen, once it lists the two cards. */
    private static BankCardManagerAty manager() {
        // The BANKMANAGER action puts the screen in manage mode; the same intent shape comes from
        // inside the app.
        Intent manage = new Intent(MApplication.getApplication(), BankCardManagerAty.class).setAction(BankCardManagerAty.BANKMANAGER);
        BankCardManagerAty m = Robolectric.buildActivity(BankCardManagerAty.class, manage).setup().get();
        // Waits for exactly two rows, so this helper only fits a user with the two cards from
        // twoCards; other counts time out after ten seconds.
        await(() -> list(m, R.id.myPull_refresh_list_bankManager).getAdapter().getCount() == 2);
        return m;
    }

    private List<Map<String, Object>> cards(Store.User u) {
        // Null until the user has a card; the tests use that null to mean nothing was saved.
        return backend.store.cards.get(u.Id);
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** Opens FuzzyQueryActivity from the view, picks the row holding name and hands the result back. */
    private void pick(Activity a, int id, String keyword, String name) throws InterruptedException {
        // The click starts FuzzyQueryActivity; getNextStartedActivity takes that intent, which the
        // result is later matched to.
        click(a.findViewById(id));
        Intent started = shadowOf(a).getNextStartedActivity();
        // Built with the started intent so its extras choose which list the screen shows.
        FuzzyQueryActivity f = Robolectric.buildActivity(FuzzyQueryActivity.class, started).setup().get();
        ListView lv = list(f, R.id.ll_fuzzy_query);
        await(() -> lv.getAdapter().getCount() > 0);
        if (keyword != null) {
            EditText ed = f.findViewById(R.id.ed_fuzzy_query_bankName);
            ed.setText(keyword);
            ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // A down event alone for Enter is what triggers the search here; the wait holds until
            // the search narrows the list to one row.
            await(() -> lv.getAdapter().getCount() == 1);
        }
        int i = indexOf(lv, name);
        // The list position stands in as the row id; the click makes the screen set its result
        // intent.
        lv.performItemClick(null, i, i);
        // Robolectric does not return results between separately built activities, so the picked
        // value is delivered back to a by hand.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(f).getResultIntent());
    }

    /** The position of the FuzzyQueryActivity row named name. */
    private static int indexOf(ListView lv, String name) {
        int i = 0;
        // A linear scan that stops at the first row whose name matches; the name must be present
        // in the list.
        while (!name.equals(((com.eldetia.entity.BankBranch) lv.getAdapter().getItem(i)).getBankbankName())) {
            i++;
        }
        return i;
    }

    /** Fills AddBankCardAty up to the submit button; credit cards also get CVN and expiry. */
    private AddBankCardAty fill(String bin, String rest, String bank) throws InterruptedException {
        AddBankCardAty a = Robolectric.buildActivity(AddBankCardAty.class).setup().get();
        EditText no = a.findViewById(R.id.et_addBankCard_cardNo);
        // The first six digits go in alone so the bank lookup runs and can be awaited before the
        // rest is typed.
        no.setText(bin);
        await(() -> text(a, R.id.tv_addBankCard_bankName).equals(bank));
        // Appending keeps the prefix: 622575 plus 1234567890 gives the 16-digit number later found
        // on the server.
        no.append(rest);
        pick(a, R.id.tv_addBankCard_province, null, "广东省");
        pick(a, R.id.tv_addBankCard_city, null, "深圳市");
        // The branch list is filtered by keyword and must hold the bank's name followed by the
        // branch suffix.
        pick(a, R.id.tv_addBankCard_branch, "福田", bank + "深圳福田支行");
        ((EditText) a.findViewById(R.id.et_addBankCard_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_addBankCard_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.et_addBankCard_cvn)).setText("123");
        ((EditText) a.findViewById(R.id.et_addBankCard_expired)).setText("0828");
        // The CVN and expiry fields are filled even when the screen hides them for a debit card.
        return a;
    }

    @Test
    public void listsTheUsersCardsOnEachCardScreen() {
        Store.User u = login("13800050001");
        twoCards(u);

        MyBankCardAty my = Robolectric.buildActivity(MyBankCardAty.class).setup().get();
        await(() -> list(my, R.id.lv_myBankCard).getAdapter().getCount() == 2);
        // The second row is the second card seeded, read as the adapter's bean.
        BankCardInfo1.DataBean.$valuesBean c = (BankCardInfo1.DataBean.$valuesBean) list(my, R.id.lv_myBankCard).getAdapter().getItem(1);
        assertEquals("招商银行", c.getBankName());
        assertEquals("6225751234567890", c.getBankCard());

        // The manager screen must also list both cards, or this call times out.
        manager();

        // Type 1 opens the credit-card manager, which still lists both cards here.
        Intent credit = new Intent(MApplication.getApplication(), CreditCardManageAty.class).putExtra("type", 1);
        CreditCardManageAty cm = Robolectric.buildActivity(CreditCardManageAty.class, credit).setup().get();
        ListView lv = list(cm, R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        // The row's type text begins with the first card's bank name.
        assertTrue(((TextView) row.findViewById(R.id.type_txt)).getText().toString().startsWith("中国工商银行"));
    }

    @Test
    public void addsACreditCardWithBankFromItsFirstDigitsAndBranchFromTheSearch() throws InterruptedException {
        Store.User u = login("13800050002");
        AddBankCardAty a = fill("622575", "1234567890", "招商银行");
        // The credit section with CVN and expiry shows for this bank's card prefix.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_addBankCard_credit).getVisibility());
        click(a.findViewById(R.id.btn_addBankCard_sure));
        // The save finishes asynchronously, so the test waits for the card to appear in the store.
        await(() -> cards(u) != null);
        Map<String, Object> c = cards(u).get(0);
        assertEquals("6225751234567890", c.get("BankCard"));
        assertEquals("Credit", c.get("CardType"));
        // The branch picked on the query screen is stored in the card's Remark.
        assertEquals("招商银行深圳福田支行", c.get("Remark"));
        assertEquals("123", c.get("Cvn2"));
        assertEquals("0828", c.get("ValidPeriod"));
        // The screen closes itself after a successful save.
        await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        MyBankCardAty my = Robolectric.buildActivity(MyBankCardAty.class).setup().get();
        // A freshly opened card list shows the one new card.
        await(() -> list(my, R.id.lv_myBankCard).getAdapter().getCount() == 1);
    }

    /** A card number changed to another bank after the branch was picked asks for that bank's branch. */
    @Test
    public void anotherBanksCardNeedsItsOwnBranch() throws InterruptedException {
        Store.User u = login("13800061001");
        AddBankCardAty a = fill("622202", "1234567890", "中国工商银行");
        ((EditText) a.findViewById(R.id.et_addBankCard_cardNo)).setText("6225881234567890");
        // The bank name follows the new number, and the earlier branch no longer counts.
        await(() -> text(a, R.id.tv_addBankCard_bankName).equals("招商银行"));
        click(a.findViewById(R.id.btn_addBankCard_sure));
        // Checked without waiting: the missing branch is caught before any request is made.
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast());
        assertEquals(null, cards(u));
    }

    /** The two-level pick hands back a city of the picked province; it shows no search bar, which runs only bank queries. */
    @Test
    public void aProvinceThenOneOfItsCitiesIsPicked() {
        Intent i = new Intent(MApplication.getApplication(), FuzzyQueryActivity.class).putExtra("showType", FuzzyQueryActivity.PROVINCE_DOUBLE);
        FuzzyQueryActivity f = Robolectric.buildActivity(FuzzyQueryActivity.class, i).setup().get();
        // In the two-level mode the search bar is hidden.
        assertEquals(View.GONE, f.findViewById(R.id.rl_fuzzy_query).getVisibility());
        ListView lv = list(f, R.id.ll_fuzzy_query);
        await(() -> lv.getAdapter().getCount() > 0);
        int p = indexOf(lv, "广东省");
        lv.performItemClick(null, p, p);
        // Picking a province refills the same list with its cities; the wait needs two rows with
        // the city second.
        await(() -> lv.getAdapter().getCount() == 2 && "深圳市".equals(((com.eldetia.entity.BankBranch) lv.getAdapter().getItem(1)).getBankbankName()));
        lv.performItemClick(null, 1, 1);
        // The chosen city comes back under the bankName extra.
        assertEquals("深圳市", shadowOf(f).getResultIntent().getStringExtra("bankName"));
    }

    @Test
    public void emptyFieldsUnknownBanksAndShortNumbersAreTold() throws InterruptedException {
        Store.User u = login("13800050003");
        AddBankCardAty a = Robolectric.buildActivity(AddBankCardAty.class).setup().get();
        // Empty number: refused at once, before any lookup.
        click(a.findViewById(R.id.btn_addBankCard_sure));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_addBankCard_cardNo)).setText("123456");
        // A prefix no bank matches; the lookup answers asynchronously, hence the wait for the
        // toast.
        await(() -> "未查询到开户银行".equals(ShadowToast.getTextOfLatestToast()));

        // A debit card needs no CVN; a number of nine digits is refused by the server.
        AddBankCardAty d = fill("622202", "123", "中国工商银行");
        // A debit card's screen hides the credit section.
        assertEquals(View.GONE, d.findViewById(R.id.ll_addBankCard_credit).getVisibility());
        ((EditText) d.findViewById(R.id.et_addBankCard_phone)).setText("");
        click(d.findViewById(R.id.btn_addBankCard_sure));
        assertEquals("请输入预留手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_addBankCard_phone)).setText("13900000000");
        click(d.findViewById(R.id.btn_addBankCard_sure));
        // The server's refusal appears in a dialog, found by a text that contains the message
        // rather than by an id.
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡号有误"));
        assertEquals(null, cards(u));
    }

    /**
     * Matches text by contains, unlike hasText, which needs the whole text to be equal.
     */
    private static boolean textIn(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (textIn(((ViewGroup) v).getChildAt(i), s)) {
                return true;
            }
        }
        return false;
    }

    /** Long-presses row i of the manager's list and picks the menu entry (0 删除, 1 取消). */
    private static void longPressAndPick(BankCardManagerAty m, int i, int entry) {
        ListView lv = list(m, R.id.myPull_refresh_list_bankManager);
        // getView builds a new row view for position i; long-pressing its item area opens the menu
        // for that row.
        lv.getAdapter().getView(i, null, lv).findViewById(R.id.rl_bankItem).performLongClick();
        // The menu is the latest popup window's content, whose children are its entries in order.
        ViewGroup menu = (ViewGroup) shadowOf(m.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(entry).performClick();
    }

    @Test
    public void deletesACardByLongPressAndConfirm() {
        Store.User u = login("13800050004");
        twoCards(u);
        BankCardManagerAty m = manager();
        ListView lv = list(m, R.id.myPull_refresh_list_bankManager);
        // Entry 1 cancels, so both cards must remain.
        longPressAndPick(m, 0, 1);
        assertEquals(2, cards(u).size());
        longPressAndPick(m, 0, 0);
        // Waits for both the server and the on-screen list to drop the card.
        await(() -> cards(u).size() == 1 && lv.getAdapter().getCount() == 1);
        // The first row was deleted, so the second card is the one left.
        assertEquals("6225751234567890", cards(u).get(0).get("BankCard"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsInRepaymentOrPaymentAreNotDeleted() {
        Store.User u = login("13800050005");
        twoCards(u);
        // The first card is marked Payment and the second Paying, two states the app refuses to
        // delete.
        cards(u).get(0).put("CardState", "Payment");
        cards(u).get(1).put("CardState", "Paying");
        BankCardManagerAty m = manager();
        longPressAndPick(m, 0, 0);
        // Read at once: this refusal comes before any request, while the second below is awaited.
        assertEquals("还款中的信用卡不能执行该操作", ShadowToast.getTextOfLatestToast());
        longPressAndPick(m, 1, 0);
        await(() -> "该卡状态下无法删除".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused delete may remove a card on the server.
        assertEquals(2, cards(u).size());
    }

    /** Gives the user a real name, as the real-name screen leaves it on the server and in the prefs. */
    private Store.User realNamed(String phone) {
        Store.User u = login(phone);
        u.RealName = "张三";
        u.CardId = "110101199001011234";
        // The prefs keys mirror the server fields, since the application screens read name and ID
        // from there.
        MApplication.mSharedPref.putSharePrefString("realname", u.RealName);
        MApplication.mSharedPref.putSharePrefString("id_card_num", u.CardId);
        return u;
    }

    @Test
    public void applyingForACardOpensTheApplicationLinkFromTheServer() {
        Store.User u = realNamed("13800050006");
        ApplyCardAty a = Robolectric.buildActivity(ApplyCardAty.class).setup().get();
        // The screen saves an application on open and then starts a web view for it.
        Intent web = started(a, WebViewActivity.class);
        Map<String, Object> saved = backend.store.applies.get(u.Id).get(0);
        // Type 1 marks a card application.
        assertEquals("1", saved.get("Type"));
        assertEquals("110101199001011234", saved.get("CardId"));
        // The link carries the saved application's Id, so it names the record just stored.
        assertTrue(web.getStringExtra("url").endsWith("/web/ApplyCard.html?Id=" + saved.get("Id")));
        // The page is fetched over HTTP, as the web view would, and must show that Id and the
        // applicant's name.
        assertTrue(page(web.getStringExtra("url")).contains("<p>申请编号：" + saved.get("Id") + "</p><p>申请人：张三</p>"));
        assertEquals("信用卡申请", web.getStringExtra("title"));
    }

    @Test
    public void theQrCodeOfAnImageIsReadAndItsLinkOpened() throws Exception {
        String link = "https://apply.example.com/card?bank=CMB";
        ApplyCardByCodeAty a = Robolectric.buildActivity(ApplyCardByCodeAty.class).setup().get();
        // Puts a QR image of the link into the screen's private bitmap field, the one the long
        // press reads.
        ReflectionHelpers.setField(a, "obmp", qr(link));
        // The long press opens a list dialog; its first entry reads the QR code in that bitmap.
        a.findViewById(R.id.imgbg_lin).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        // The decoded link is handed to the web view unchanged.
        assertEquals(link, started(a, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void theCardLoanFormIsSavedAndTheAnswerShown() {
        Store.User u = realNamed("13800050007");
        CardLoanApplyAty a = Robolectric.buildActivity(CardLoanApplyAty.class).setup().get();
        Intent web = started(a, WebViewActivity.class);
        Map<String, Object> saved = backend.store.applies.get(u.Id).get(0);
        // Type 2 marks a card-loan application, stored with the name and phone of the logged-in
        // user.
        assertEquals("2", saved.get("Type"));
        assertEquals("张三", saved.get("Name"));
        assertEquals("13800050007", saved.get("Phone"));
        assertTrue(web.getStringExtra("url").endsWith("/web/CardLoan.html?Id=" + saved.get("Id")));
        // The loan page must show its heading, the saved Id and the applicant.
        assertTrue(page(web.getStringExtra("url")).contains("<h3>卡贷申请</h3><p>申请编号：" + saved.get("Id") + "</p><p>申请人：张三</p>"));
        assertEquals("我的贷款", web.getStringExtra("title"));
    }
}
