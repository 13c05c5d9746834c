/*
 * Runs the merchant screens against the test backend: the personal invite QR code and its sharing,
 * the merchant sign-up code, receiving codes for goods, collecting from a scanned payer's code,
 * the payment record list with refunds, and the shop web pages. The static helpers drive one step
 * each. goods fills the form and reaches the code screen, scan feeds it a photographed code, and
 * told waits for the resulting message dialog. Results are read back from the screens, by decoding
 * the shown QR bitmaps, and from backend.store.merchant's orders, which the tests also seed
 * directly.
 */
package com.eldetia.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.MyQrCodeAty;
import com.eldetia.ui.activity.ShoppingStoreAty;
import com.eldetia.ui.activity.merchants.FmPayAty;
import com.eldetia.ui.activity.merchants.GoodsDetailAty;
import com.eldetia.ui.activity.merchants.MerchantsQRCodeAty;
import com.eldetia.ui.activity.merchants.Merchants_HomeAty;
import com.eldetia.ui.activity.merchants.Payment_RecordAty;
import com.eldetia.ui.dialog.ScodeDialog;
import com.eldetia.ui.fragment.ShareFragment;
import com.eldetia.view.popupwindom.RefundPaymentPopWindow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.smtt.sdk.WebView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** My QR code and share, a payer's code scanned, the merchant's receiving code, payment records and refunds, the shop pages. */
public class MerchantTest extends AppTest {

    /** The text of the QR code an ImageView shows (the app's bitmap is the bare code). */
    static String decode(ImageView v) throws Exception {
        // Copies the bitmap's ARGB pixels into a row-major array with stride w. RGBLuminanceSource
        // turns them to grey, HybridBinarizer to black and white, and PURE_BARCODE lets the reader
        // skip locating the code, since the image holds nothing else.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The camera's picture of a payer's code: a QR image in files/camera, which the scan screen reads. */
    static void photo(Activity a, String code) throws Exception {
        // Each photo gets a nanoTime file name, so a second scan in the same test adds a picture
        // rather than overwriting the first; mkdirs does nothing if the folder exists.
        File dir = new File(a.getFilesDir(), "camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.nanoTime() + ".png"))) {
            qr(code).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits for the app's message dialog telling msg (a loading dialog may have come after it). */
    static void told(String msg) {
        // All shown dialogs are searched, not only the latest, because a loading dialog opened
        // after the message would hide it from getLatestDialog.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && hasText(d.getWindow().getDecorView(), msg)));
    }

    /** Fills the goods form on screen a, picks the pay row and goes on to the code screen. */
    static MerchantsQRCodeAty goods(Activity a, String name, String amount, int payRow) {
        ((EditText) a.findViewById(R.id.goods_name)).setText(name);
        ((EditText) a.findViewById(R.id.account_pay)).setText(amount);
        // The pay row sets the order's PayType; the tests show wechat_ll giving "Wx" and zfb_ll
        // giving "Ali".
        a.findViewById(payRow).performClick();
        a.findViewById(R.id.next).performClick();
        return next(a, MerchantsQRCodeAty.class);
    }

    /** Scans a photo of code on the code screen through the scan screen. */
    static void scan(MerchantsQRCodeAty q, String code) throws Exception {
        // sys_pay starts the scan screen. Its intent is taken here so the result can be delivered
        // back against it.
        q.findViewById(R.id.sys_pay).performClick();
        Intent i = shadowOf(q).getNextStartedActivity();
        // The photo must exist before the scan screen is built, because the screen reads it during
        // setup.
        photo(q, code);
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, i).setup().get();
        // Passes the scan screen's result code and intent back to the code screen, as if the scan
        // screen had returned.
        shadowOf(q).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    private Map<String, Object> lastOrder() {
        // Copies the orders and takes the last in the store's iteration order as the order the
        // screen just made.
        List<Map<String, Object>> all = List.copyOf(backend.store.merchant.orders.values());
        return all.get(all.size() - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrCodeCarriesTheInviteLinkSavesThePosterAndSharesToWeChat() throws Exception {
        Store.User u = login("13800100001");
        MainDlAty m = Robolectric.buildActivity(MainDlAty.class).setup().get();
        m.findViewById(R.id.id_tv_QR_code).performClick();
        MyQrCodeAty a = next(m, MyQrCodeAty.class);
        ImageView qr = a.findViewById(R.id.img_myQrCode);
        await(() -> qr.getDrawable() != null);
        // Decodes the link shown on screen rather than rebuilding it, so the assertion covers what
        // a scanner would read.
        String link = decode(qr);
        // The invite code in the link is the phone number the user logged in with.
        assertEquals(NewUrls.ScanInviteCode + "?InviteCode=13800100001&Device=Android&PlatFormName=CS", link);
        // Fetches the link from the local backend; the page must carry the user's stored
        // InviteCode in its form field.
        String page = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("name='InviteCode' value='" + u.InviteCode + "'"));
        // The banner's first child is its ViewPager, which shows exactly one page once the banner
        // data has loaded.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);

        // Storage permissions are granted before the save, so saving the poster asks nothing.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.myQrCode_save);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one poster image is left in Pictures/eldetia.
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eldetia").list().length);
        click(a, R.id.img_myQrCode_weixin);
        // With no WeChat package installed, the share stops at this toast.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // 微信 installed (its signature check off): a share to a chat, then one to moments, both reach it
        // (NATIVE graphics: as on a device, a recycled bitmap can't be compressed).
        PackageInfo wx = new PackageInfo();
        // Installing a bare package named com.tencent.mm is enough for the SDK to treat WeChat as
        // present.
        wx.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(wx);
        // Turns off the SDK's signature check on MApplication.api, because the fake package
        // carries no signature.
        ReflectionHelpers.setField(MApplication.api, "checkSignature", false);
        int[] ids = {R.id.img_myQrCode_weixin, R.id.img_myQrCode_circleOfFriends};
        // Scenes are paired with the buttons by index: the chat share goes with the WeChat button,
        // and the moments share with the moments button.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int k = 0; k < 2; k++) {
            click(a, ids[k]);
            Intent i = shadowOf(a.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", i.getComponent().getPackageName());
            // Reads the scene from the extra that the opensdk request writes into the intent; -1
            // means it was missing.
            assertEquals(scenes[k], i.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        }
    }

    @Test
    public void theShareTabShowsTheInviteCodeAndTheDialogTheMerchantSignUpCode() throws Exception {
        login("13800100002");
        MainDlAty m = Robolectric.buildActivity(MainDlAty.class).setup().get();
        // tab switches the main screen to ShareFragment and returns its view.
        View share = tab(m, ShareFragment.class);
        ImageView qr = share.findViewById(R.id.img_myQrCode);
        await(() -> qr.getDrawable() != null);
        assertEquals(NewUrls.ScanInviteCode + "?InviteCode=13800100002&Device=Android&PlatFormName=CS", decode(qr));
        click(share.findViewById(R.id.img_myQrCode_circleOfFriends));
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The dialog shows itself when it is constructed, so it is the latest dialog right after.
        new ScodeDialog(m);
        Dialog d = ShadowDialog.getLatestDialog();
        // The sign-up link names the logged-in phone as the referrer (top) and sort=account.
        assertEquals(MyUrls.MERADD_WEB + "?top=13800100002&sort=account", decode(d.findViewById(R.id.scode_img)));
        assertTrue(page(decode(d.findViewById(R.id.scode_img))).contains("<h3>商户入驻</h3><p>推荐人：13800100002</p>"));
        // The close button dismisses the dialog.
        d.findViewById(R.id.cancle_img).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void fmPayCollectsTheAmountFromTheScannedPayersCode() throws Exception {
        Store.User u = login("13800100003");
        FmPayAty f = Robolectric.buildActivity(FmPayAty.class).setup().get();
        assertTrue(hasText(f.findViewById(R.id.title), "聚合支付"));
        // 12.5 is typed as text. The WeChat row makes the order "Wx", and the collection is made
        // from the code screen that follows.
        MerchantsQRCodeAty q = goods(f, "矿泉水", "12.5", R.id.wechat_ll);
        await(() -> ((ImageView) q.findViewById(R.id.QrCodeImg)).getDrawable() != null);
        // The app accepts this payer code under the WeChat row. The Alipay-row test below refuses
        // the same code.
        scan(q, "134567890123456789");
        told("收款成功！");
        Map<String, Object> o = lastOrder();
        // The order holds the payer's user id, the pay type, the amount as a double, the goods
        // name as PayCause, and PaySucc once the server has collected.
        assertEquals(List.of(u.Id, "Wx", 12.5, "矿泉水", "PaySucc"),
                List.of(o.get("UId"), o.get("PayType"), o.get("Total"), o.get("PayCause"), o.get("TradeState")));
    }

    @Test
    public void theMerchantHomeAndTheGoodsScreenMakeAReceivingCodeForTheAmount() throws Exception {
        Store.User u = login("13800100004");
        for (Activity a : new Activity[]{Robolectric.buildActivity(Merchants_HomeAty.class).setup().get(),
                Robolectric.buildActivity(GoodsDetailAty.class).setup().get()}) {
            // The same form on both screens leads to a code screen for an Alipay order of 88.
            ImageView img = goods(a, "茶叶", "88", R.id.zfb_ll).findViewById(R.id.QrCodeImg);
            await(() -> img.getDrawable() != null);
            Map<String, Object> o = lastOrder();
            // The receiving code links to the web pay page for the order just created.
            assertTrue(decode(img).endsWith("/web/FmPay.html?OrderNo=" + o.get("OrderId")));
            // The page formats the amount with two decimals: 88 shows as 88.00元.
            assertTrue(page(decode(img)).contains("<p>订单号：" + o.get("OrderId") + "</p><p>金额：88.00元</p>"));
            // The order stays in "Orders" because nobody has paid it yet.
            assertEquals(List.of(u.Id, "Ali", 88.0, "茶叶", "Orders"),
                    List.of(o.get("UId"), o.get("PayType"), o.get("Total"), o.get("PayCause"), o.get("TradeState")));
        }
        // One order per screen, so two in all.
        assertEquals(2, backend.store.merchant.orders.size());
    }

    @Test
    public void theGoodsFormAndTheServerRefuseWrongAmountsAndCodes() throws Exception {
        login("13800100005");
        GoodsDetailAty g = Robolectric.buildActivity(GoodsDetailAty.class).setup().get();
        // These two empty-field checks run in the form and show toasts; no request is made.
        g.findViewById(R.id.next).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) g.findViewById(R.id.goods_name)).setText("茶叶");
        g.findViewById(R.id.next).performClick();
        assertEquals("请输入订单金额", ShadowToast.getTextOfLatestToast());
        // "0" passes the form, but the server refuses it and the app shows the message in a
        // dialog.
        goods(g, "茶叶", "0", R.id.zfb_ll);
        told("请输入正确的金额");
        // a WeChat payer's code is no Alipay code
        MerchantsQRCodeAty q = goods(g, "茶叶", "10", R.id.zfb_ll);
        await(() -> ((ImageView) q.findViewById(R.id.QrCodeImg)).getDrawable() != null);
        scan(q, "134567890123456789");
        told("付款码无效");
        // The refused scan leaves the order unpaid.
        assertEquals("Orders", lastOrder().get("TradeState"));
        // The zero-amount attempt created no order, so only the order from the scan attempt
        // exists.
        assertEquals(1, backend.store.merchant.orders.size());
    }

    private static View row(ListView lv, int i) {
        // Passing a null convertView builds a fresh row from the adapter's current item, so its
        // texts reflect the latest load.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static PopupWindow refund(View row, String reason) {
        // The row's cancel text opens the refund popup. It is fetched as the application's latest
        // popup, and the reason is typed in but not submitted.
        row.findViewById(R.id.cancle_txt).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) p.getContentView().findViewById(R.id.refund_reason)).setText(reason);
        return p;
    }

    @Test
    public void recordsShowOnePayTypeNewestFirstAndARefundIsAppliedOnce() {
        Store.User u = login("13800100006");
        // Seeds three orders: paid Alipay 30, paid WeChat 20 and unpaid Alipay 15. The list opens
        // on Alipay, so it shows two rows.
        backend.store.merchant.add(u, "Ali", 30, "咖啡", true);
        Map<String, Object> wx = backend.store.merchant.add(u, "Wx", 20, "面包", true);
        backend.store.merchant.add(u, "Ali", 15, "牛奶", false);
        GoodsDetailAty g = Robolectric.buildActivity(GoodsDetailAty.class).setup().get();
        g.findViewById(R.id.goods_look).performClick();
        Payment_RecordAty a = next(g, Payment_RecordAty.class);
        ListView lv = a.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() == 2);
        // Newest first: the unpaid 15 order (牛奶) is row 0 and shows as awaiting payment; the paid
        // 30 order is row 1.
        assertEquals(List.of("牛奶", "待收款", "支付宝收款"), List.of(text(row(lv, 0), R.id.tv_orderItem_bankName),
                text(row(lv, 0), R.id.tv_orderItem_type), text(row(lv, 0), R.id.tv_orderItem_bankCardNo)));
        assertEquals(List.of("咖啡", "收款成功", "¥ 30.0"), List.of(text(row(lv, 1), R.id.tv_orderItem_bankName),
                text(row(lv, 1), R.id.tv_orderItem_type), text(row(lv, 1), R.id.tv_orderItem_amount)));
        // An unpaid order offers no refund button.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.cancle_txt).getVisibility());

        a.findViewById(R.id.select_record).performClick();
        // The filter popup's WeChat entry reloads the list with only the WeChat order.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wechat_record).performClick();
        await(() -> lv.getAdapter().getCount() == 1 && "微信收款".equals(text(row(lv, 0), R.id.tv_orderItem_bankCardNo)));
        // Keeps the row's data from before the refund, to submit a second refund later from the
        // stale row.
        RepaymentListInfo.DataBean.$valuesBean paid = (RepaymentListInfo.DataBean.$valuesBean) lv.getAdapter().getItem(0);
        refund(row(lv, 0), "商品缺货").getContentView().findViewById(R.id.refund_sure).performClick();
        told("退款成功！");
        await(() -> lv.getAdapter().getCount() == 1 && "退款成功".equals(text(row(lv, 0), R.id.tv_orderItem_type)));
        // A refund with no partial amount refunds the whole 20.0 and stores the reason.
        assertEquals(List.of("RefundSucc", 20.0, "商品缺货"), List.of(wx.get("TradeState"), wx.get("RefundFee"), wx.get("RefundCause")));

        // the same order again, from the row as it was
        PopupWindow again = new RefundPaymentPopWindow(a, lv, paid, a);
        ((EditText) again.getContentView().findViewById(R.id.refund_reason)).setText("再退一次");
        again.getContentView().findViewById(R.id.refund_sure).performClick();
        // The server refuses a second refund of the order, and RefundFee stays at the first
        // refund's 20.0.
        told("该订单已退款");
        assertEquals(20.0, wx.get("RefundFee"));
    }

    /** A refund after a pull-up reloads the first page, not only the last page fetched. */
    @Test
    public void aRefundAfterAPullUpShowsTheFirstPageAgain() {
        Store.User u = login("13800100061");
        // Twelve paid Alipay orders with amounts 1 to 12, goods names 货1 to 货12.
        for (int i = 1; i <= 12; i++) {
            backend.store.merchant.add(u, "Ali", i, "货" + i, true);
        }
        Payment_RecordAty a = Robolectric.buildActivity(Payment_RecordAty.class).setup().get();
        ListView lv = a.findViewById(R.id.myPull_refresh_list_myBill);
        // The first page holds 10 rows.
        await(() -> lv.getAdapter().getCount() == 10);
        // Loading the next page appends the last 2 rows, making 12.
        a.onPullUpToRefresh(null);
        await(() -> lv.getAdapter().getCount() == 12);
        refund(row(lv, 0), "商品缺货").getContentView().findViewById(R.id.refund_sure).performClick();
        // Row 0 is the newest order, FM12, which the store marks refunded.
        await(() -> "RefundSucc".equals(backend.store.merchant.orders.get("FM12").get("TradeState")));
        // Waits until the list has left its 12-row state and is not empty mid-reload, then expects
        // exactly one first page of 10.
        await(() -> lv.getAdapter().getCount() != 12 && lv.getAdapter().getCount() != 0);
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals("退款成功", text(row(lv, 0), R.id.tv_orderItem_type));
    }

    @Test
    public void aRefundNeedsAReasonAndAnAmountUpToThePayment() {
        Store.User u = login("13800100007");
        Map<String, Object> o = backend.store.merchant.add(u, "Ali", 20, "面包", true);
        Payment_RecordAty a = Robolectric.buildActivity(Payment_RecordAty.class).setup().get();
        ListView lv = a.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() == 1);
        // An empty reason is refused with a toast before anything is sent.
        View p = refund(row(lv, 0), "").getContentView();
        p.findViewById(R.id.refund_sure).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.refund_reason)).setText("少发一件");
        // refund_part switches the popup to a partial amount typed into refund_account.
        p.findViewById(R.id.refund_part).performClick();
        // 50 is more than the 20 paid. "." cannot be parsed as a number. Both are refused in the
        // popup with a toast.
        for (String wrong : new String[]{"50", "."}) { // "." passes numberDecimal and is refused, not a crash
            ((EditText) p.findViewById(R.id.refund_account)).setText(wrong);
            p.findViewById(R.id.refund_sure).performClick();
            assertEquals("请输入正确的退款金额", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) p.findViewById(R.id.refund_account)).setText("0");
        p.findViewById(R.id.refund_sure).performClick();
        told("退款金额有误");
        assertNull(o.get("RefundFee"));
        ((EditText) p.findViewById(R.id.refund_account)).setText("5");
        p.findViewById(R.id.refund_sure).performClick();
        told("退款成功！");
        // A partial refund of 5 marks the order RefundSucc with RefundFee 5.0.
        assertEquals(List.of("RefundSucc", 5.0), List.of(o.get("TradeState"), o.get("RefundFee")));
    }

    private static String loaded(View web) {
        // The X5 WebView wraps a platform WebView, reached with getView; the shadow of that view
        // records the last URL loaded.
        return shadowOf((android.webkit.WebView) ((WebView) web).getView()).getLastLoadedUrl();
    }

    @Test
    public void theShopPagesShowTheShopInTheWebView() {
        login("1234567890");
        MainDlAty m = Robolectric.buildActivity(MainDlAty.class).setup().get();
        // The main screen's embedded web view opens the shop URL directly.
        assertEquals(MyUrls.SHOPSTORE_URL, loaded(m.findViewById(R.id.yjf_channel_check)));
        ShoppingStoreAty s = Robolectric.buildActivity(ShoppingStoreAty.class).setup().get();
        // ShoppingStoreAty shows the same shop URL, and the page served there is the shop page.
        assertTrue(hasText(s.findViewById(R.id.title), "富硒商城"));
        assertEquals(MyUrls.SHOPSTORE_URL, loaded(s.findViewById(R.id.yjf_channel_check)));
        assertTrue(page(MyUrls.SHOPSTORE_URL).contains("<h3>商城</h3>"));
    }
}
