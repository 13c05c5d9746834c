/*
 * Drives the profile screens under Robolectric and checks both what they show and what the backend
 * store holds afterwards. Each test logs a user in, sets the store fields it needs, builds the
 * activities, clicks views by id or by visible text, and polls with await until asynchronous
 * server replies reach the UI or the store. Camera and gallery answers are prepared by writing
 * JPEG files into the app's files directory with photo. The started picker or camera activity is
 * then run, and its result is fed back to the caller with receiveResult. Uploaded images are
 * checked by fetching their URL and reading the JPEG start bytes.
 */
package com.eldetia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.Store;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.model.BankCardModel;
import com.eldetia.ui.activity.AddBasicInfoActivity;
import com.eldetia.ui.activity.CreditCardManageAty;
import com.eldetia.ui.activity.JieSuanActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.PoPhotoActivity;
import com.eldetia.ui.activity.ProtocolCreditCardAty;
import com.eldetia.ui.activity.SignPadAty;
import com.eldetia.ui.activity.SignaturePadActivity;
import com.eldetia.ui.activity.UploadDocumentActivity;
import com.eldetia.ui.activity.UserInformationActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** User information, avatar, real-name details with OCR, documents, signature, settlement card. */
public class ProfileTest extends AppTest {

    /** Clicks the last view showing this text under root. */
    static void click(View root, String text) {
        // findViewsWithText collects every view under root whose text matches. The last match in
        // traversal order is the one clicked. With no match, get(-1) throws
        // IndexOutOfBoundsException.
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        out.get(out.size() - 1).performClick();
        // Running the main looper's queued tasks lets work posted by the click handler, such as
        // showing a dialog, finish before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks "拍照"/"相册" in the app's ActionSheetDialog. */
    static void sheet(String item) {
        // Uses the most recently shown dialog, so it must be called right after the click that
        // opens the sheet.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /**
     * Static counter shared by every photo call in the JVM, across tests; it only grows, so each
     * new file gets a later modification time.
     */
    private static int shots;

    /** A photo in the app's files/<dir> (the stand-in camera and gallery), with OCR fields beside it. */
    static File photo(String dir, String name, String fields) throws Exception {
        // Files land under getFilesDir()/dir; photo("camera", "front.jpg", …) writes
        // files/camera/front.jpg. mkdirs creates the folder on first use and does nothing once it
        // exists.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 80x50 blank ARGB bitmap compressed as JPEG at quality 90 gives a real, decodable
            // JPEG file rather than arbitrary bytes.
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (fields != null) {
            // The fields text goes to a sibling file named after the photo plus .txt, e.g.
            // front.jpg.txt, one key=value per line as the callers pass it. With null fields no
            // sibling is written.
            Files.write(new File(f.getPath() + ".txt").toPath(), fields.getBytes(StandardCharsets.UTF_8));
        }
        // Each photo is stamped one second after the previous one: shots 0, 1, 2 give +0 s, +1 s,
        // +2 s. Ordering by modification time therefore matches the order of photo calls, and the
        // post-increment advances the counter.
        f.setLastModified(System.currentTimeMillis() + 1000 * shots++);
        return f;
    }

    /** Whether the stand-in serves a JPEG image at url. */
    static boolean jpeg(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads only the first two bytes; 0xFF 0xD8 is the JPEG start-of-image marker. The &&
            // short-circuits, so a wrong first byte stops the read. An empty stream yields -1 and
            // so false; a failed connection throws.
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    /** The next screen started for a result whose class or action is `what` (earlier ones are passed over). */
    static Intent forResult(Activity from, String what) {
        // Consumes started-for-result intents in the order they were started. Any that match
        // neither test are dropped for good, so a later lookup cannot return them. await blocks
        // until one more has been started.
        while (true) {
            await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
            Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
            // The action test covers implicit intents such as ACTION_PICK, and the class-name test
            // covers explicit ones. && binds tighter than ||, so the null check guards only the
            // component comparison and keeps implicit intents from causing a NullPointerException.
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
    }

    /** Runs the stand-in camera/picker screen `from` started and hands its answer back. */
    static void answer(Activity from, Class<? extends Activity> c) {
        Intent i = forResult(from, c.getName());
        // The activity is built with the very intent the caller started, so the caller's extras
        // reach it. setup takes it through create, start and resume, and whatever result it has
        // set by then is what gets delivered.
        Activity shot = Robolectric.buildActivity(c, i).setup().get();
        // receiveResult uses the original intent i to find the caller's request code, then hands
        // the result code and data to the caller's onActivityResult.
        shadowOf(from).receiveResult(i, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    private UserInformationActivity openUserInformation() throws Exception {
        // Opens from the main screen's mine-tab icon, the same route a user takes to the user
        // information screen.
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(main, R.id.img_fragmentMine_icon);
        return next(main, UserInformationActivity.class);
    }

    @Test
    public void userInformationShowsTheServersDetailsAndKeepsANewNickname() throws Exception {
        Store.User parent = backend.store.addUser("13800004000", "abc123");
        Store.User u = login("13800004001");
        // ParentId is linked after login to the first user, so the referee field should show that
        // user's phone. The first await waits for that.
        u.ParentId = parent.Id;
        UserInformationActivity info = openUserInformation();
        await(() -> text(info, R.id.referee_txt).equals("13800004000"));
        assertEquals("13800004001", text(info, R.id.tv_user_nickname));
        // A user with no real-name details is shown with the type label 注册.
        assertEquals("注册", text(info, R.id.user_type_txt));

        click(info, R.id.rl_user_setNickname);
        View decor = info.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.etInformation)).setText("小明");
        // The nickname editor is found in the activity's own window decor. Its OK button has no id
        // used here, so it is clicked by the localized R.string.ok text.
        click(decor, info.getString(R.string.ok));
        // Waits for both the store and the screen, proving the server saved the nickname and the
        // view was updated.
        await(() -> "小明".equals(u.NickName) && text(info, R.id.tv_user_nickname).equals("小明"));
        // A freshly built activity shares no view state with the first one, so seeing 小明 again
        // shows the new name outlives the screen that set it.
        UserInformationActivity again = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        await(() -> text(again, R.id.tv_user_nickname).equals("小明"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSavedAsTheHeadImage() throws Exception {
        Store.User u = login("13800004002");
        // Written before the screen opens so that the gallery grid lists it.
        photo("gallery", "me.jpg", null);
        UserInformationActivity info = openUserInformation();
        click(info, R.id.img_userHead);
        sheet("相册");
        Intent pick = forResult(info, ImageGridActivity.class.getName());
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ArrayList<View> row = new ArrayList<>();
        // The row is located by its file-name label, and the label's parent view is clicked to
        // select the image.
        grid.getWindow().getDecorView().findViewsWithText(row, "me.jpg", View.FIND_VIEWS_WITH_TEXT);
        ((View) row.get(0).getParent()).performClick();
        // Handing the grid's result back to the user information screen starts the avatar upload
        // that the toast then confirms.
        shadowOf(info).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.HeadUrl, u.HeadUrl.matches("http://127\\.0\\.0\\.1:\\d+/upload/\\w+\\.jpg"));
        assertTrue(jpeg(u.HeadUrl));
    }

    /** A user the server holds as not yet real-named ("Activate"), with pay password 123456, on the real-name screen. */
    private AddBasicInfoActivity openRealName(Store.User u) throws Exception {
        // Activate is the state of an account that has not been real-named. The main screen puts
        // the state it loads into shared preferences under state, and the await confirms this
        // before rel1 is clicked.
        u.UserState = "Activate";
        // The store keeps the pay password double-MD5 hashed, so entering 123456 on screen matches
        // it.
        u.PayPass = Store.md5(Store.md5("123456"));
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        await(() -> "Activate".equals(MApplication.mSharedPref.getSharePrefString("state")));
        click(main, R.id.rel1);
        // alert_pos is the confirm button of this prompt, and confirming it opens the real-name
        // form.
        assertEquals("尚未实名认证,是否立即认证?", dialogMsg());
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        return next(main, AddBasicInfoActivity.class);
    }

    @Test
    public void realNameDetailsReadByOcrAndSavedWithTheSettlementCard() throws Exception {
        Store.User u = login("13800004003");
        AddBasicInfoActivity a = openRealName(u);
        // Written before the scan button is clicked, so the camera screen finds this photo and its
        // fields when answer runs it.
        photo("camera", "front.jpg", "公民身份号码=11010119900101123X\n性别=男\n出生=19900101\n民族=汉\n住址=北京市东城区景山前街4号");
        click(a, R.id.sm_idCardNo);
        answer(a, CameraActivity.class);
        assertEquals("11010119900101123X", text(a, R.id.ed_addBasic_idCardNo));
        // The second photo is stamped later than front.jpg and carries the card number and issuing
        // bank.
        photo("camera", "card.jpg", "卡号=6222 0212 3456 7890 123\n发卡行=中国工商银行");
        click(a, R.id.sm_bankCardNo);
        answer(a, CameraActivity.class);
        // The number arrives with spaces and must land in the field without them: 6222 0212 3456
        // 7890 123 becomes 6222021234567890123.
        assertEquals("6222021234567890123", text(a, R.id.ed_jiesuan_bankCardNo));
        // The bank name is filled in asynchronously, so it is awaited rather than asserted.
        await(() -> text(a, R.id.tv_jiesuan_select_bankName).equals("中国工商银行"));

        type(a, R.id.ed_addBasic_name, "张三");
        type(a, R.id.ed_addBasic_address, "景山前街4号");
        type(a, R.id.phone_edt, "13900004003");
        click(a, R.id.tv_sendVerCode_again);
        // The code is requested for the phone typed just above and then read back from the store
        // by sentCode.
        type(a, R.id.et_sendVerCode_code, sentCode("13900004003"));
        type(a, R.id.paypwd_edt, "123456");
        click(a, R.id.btn_daili_next);
        await(() -> dialogMsg().startsWith("实名信息提交成功"));
        assertEquals("张三", u.RealName);
        assertEquals("11010119900101123X", u.CardId);
        // The settlement card sits in the store's per-user card list as this user's first entry.
        assertEquals("6222021234567890123", backend.store.cards.get(u.Id).get(0).get("BankCard"));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos).performClick();
        // Confirming the success dialog moves on to the document upload screen.
        next(a, UploadDocumentActivity.class);
        UserInformationActivity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        // The area comes back from the server's saved details, and 未审核 shows that the account now
        // waits for review.
        await(() -> text(info, R.id.area_txt).equals("北京市北京市东城区") && text(info, R.id.user_type_txt).equals("未审核"));
        // Type 0 lists the user's cards; the settlement card saved with the real name must be its
        // one row.
        CreditCardManageAty cards = Robolectric.buildActivity(CreditCardManageAty.class, new Intent().putExtra("type", 0)).setup().get();
        ListView lv = cards.findViewById(R.id.myPull_refresh_list_myBill);
        await(() -> lv.getAdapter().getCount() == 1);
        // The bill text uses a full-width colon and four spaces between the two days.
        assertEquals("账单日：1    还款日：20", text(lv.getAdapter().getView(0, null, lv), R.id.bill_txt));
    }

    @Test
    public void documentsTakenOnTheUploadScreenAreSavedAndSentForReviewAgain() throws Exception {
        Store.User u = login("13800004004");
        // With AuditedFail, the rel1 tap on the main screen opens the upload screen rather than
        // the real-name prompt. The await makes sure the state has arrived before the tap.
        u.UserState = "AuditedFail";
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        await(() -> "AuditedFail".equals(MApplication.mSharedPref.getSharePrefString("state")));
        click(main, R.id.rel1);
        UploadDocumentActivity up = next(main, UploadDocumentActivity.class);
        // Slots in order front, back and handheld. Index i maps to FCardUrl, BCardUrl and HandUrl
        // in the await below.
        int[] slots = {R.id.id_id_card_z, R.id.id_id_card_f, R.id.id_id_card_hold};
        for (int i = 0; i < 3; i++) {
            // Each slot gets its own photo, written before the click so the camera has it ready.
            photo("camera", "doc" + i + ".jpg", null);
            click(up, slots[i]);
            sheet("拍照");
            // The toast count is taken before the result is delivered, so the later check needs a
            // new 上传成功 toast and not the one left from the previous slot.
            int shown = ShadowToast.shownToastCount();
            answer(up, ImageGridActivity.class);
            // Copy of the loop index, because the lambda can capture only effectively final
            // locals.
            int n = i;
            await(() -> !(n == 0 ? u.FCardUrl : n == 1 ? u.BCardUrl : u.HandUrl).isEmpty());
            await(() -> ShadowToast.shownToastCount() > shown && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(jpeg(u.FCardUrl) && jpeg(u.BCardUrl) && jpeg(u.HandUrl));
        click(up, R.id.id_commit_id_card);
        await(() -> "正在重新审核".equals(ShadowToast.getTextOfLatestToast()));
        // Commit sends the account back for review, which the store records as UnAudited.
        assertEquals("UnAudited", u.UserState);
    }

    /** Photos the server did not store leave the slots empty, so the commit asks for them. */
    @Test
    public void documentsTheServerDidNotStoreAreNotReportedSubmitted() throws Exception {
        Store.User u = login("13800048003");
        // With the user removed from users and one token entry for it removed, the server no
        // longer accepts this session, and each upload below ends in 上传失败.
        backend.store.users.remove(u.UserName);
        backend.store.tokens.values().remove(u);
        // Empty URL extras start the screen with all three slots empty.
        Intent i = new Intent().putExtra("BCardUrl", "").putExtra("FCardUrl", "").putExtra("HandUrl", "");
        UploadDocumentActivity up = Robolectric.buildActivity(UploadDocumentActivity.class, i).setup().get();
        // One photo serves all three slots.
        photo("camera", "doc.jpg", null);
        for (int slot : new int[]{R.id.id_id_card_z, R.id.id_id_card_f, R.id.id_id_card_hold}) {
            // Clearing toasts on each pass means the awaited 上传失败 must come from this slot's
            // upload.
            ShadowToast.reset();
            click(up, slot);
            sheet("拍照");
            answer(up, ImageGridActivity.class);
            await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        click(up, R.id.id_commit_id_card);
        // Because every upload failed, the slots stay empty and commit asks for the full set of
        // photos.
        assertEquals("请把证件照上传完整！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poPhotoUploadsTheThreePhotosAndSubmitsThem() throws Exception {
        Store.User u = login("13800004005");
        PoPhotoActivity a = Robolectric.buildActivity(PoPhotoActivity.class).setup().get();
        // Commit with no photos is refused at once with a toast.
        click(a, R.id.btn_photo_wancheng);
        assertEquals("请上传身份证照", ShadowToast.getTextOfLatestToast());
        int[] buttons = {R.id.btn_photo_1, R.id.btn_photo_2, R.id.btn_photo_3};
        for (int id : buttons) {
            // p plus the resource id gives each button a distinct file name.
            File f = photo("gallery", "p" + id + ".jpg", null);
            click(a, id);
            sheet("相册");
            // This screen's gallery option uses an implicit ACTION_PICK. It is matched by action
            // and answered directly with a file URI, without running a picker activity.
            Intent pick = forResult(a, Intent.ACTION_PICK);
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            // A BitmapDrawable background shows that the chosen photo was loaded into the button.
            await(() -> a.findViewById(id).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        }
        click(a, R.id.btn_photo_wancheng);
        await(() -> "上传成功,等待审核!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals("UnAudited", u.UserState);
        // FCardUrl and HandUrl must each serve a JPEG.
        assertTrue(jpeg(u.FCardUrl) && jpeg(u.HandUrl));
    }

    @Test
    public void signatureIsRefusedWhileThePadIsEmptyAndUploadedOnceDrawn() throws Exception {
        login("13800004006");
        SignPadAty a = Robolectric.buildActivity(SignPadAty.class).setup().get();
        // The save button is disabled while the pad is empty, enabled after drawing, and disabled
        // again by clear.
        assertFalse(a.findViewById(R.id.save_button).isEnabled());
        sign(a);
        assertTrue(a.findViewById(R.id.save_button).isEnabled());
        click(a, R.id.clear_button);
        assertFalse(a.findViewById(R.id.save_button).isEnabled());
        sign(a);
        click(a, R.id.save_button);
        // Saving uploads the image and finishes with RESULT_OK and the uploaded file name in
        // imageName.
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String name = shadowOf(a).getResultIntent().getStringExtra("imageName");
        // The returned name resolves under the server root's upload path.
        assertTrue(jpeg(MyUrls.ROOT_URL + "upload/" + name));

        // orderNo must be passed on unchanged to the protocol screen together with the uploaded
        // image name.
        SignaturePadActivity b = Robolectric.buildActivity(SignaturePadActivity.class, new Intent().putExtra("orderNo", "A1")).setup().get();
        assertFalse(b.findViewById(R.id.save_button).isEnabled());
        sign(b);
        b.findViewById(R.id.save_button).performClick();
        Intent protocol = started(b, ProtocolCreditCardAty.class);
        assertEquals("A1", protocol.getStringExtra("orderNo"));
        assertTrue(jpeg(MyUrls.ROOT_URL + "upload/" + protocol.getStringExtra("imageName")));
    }

    /** Fills the real-name form by hand (ICBC debit card 6222021234567890123, its phone 13900004008) and submits it. */
    static void fill(AddBasicInfoActivity a, String name, String pwd, String code) throws Exception {
        // Every field is typed again on each call, so a later call overwrites the previous
        // attempt. The code is typed without tapping send, so callers get it from the store first.
        type(a, R.id.ed_addBasic_name, name);
        type(a, R.id.ed_addBasic_idCardNo, "11010119900101123X");
        type(a, R.id.ed_addBasic_address, "景山前街4号");
        type(a, R.id.ed_jiesuan_bankCardNo, "6222021234567890123");
        // Waits for the bank lookup driven by the card number before the remaining fields are
        // typed and the form is submitted.
        await(() -> text(a, R.id.tv_jiesuan_select_bankName).equals("中国工商银行"));
        type(a, R.id.phone_edt, "13900004008");
        type(a, R.id.et_sendVerCode_code, code);
        type(a, R.id.paypwd_edt, pwd);
        click(a, R.id.btn_daili_next);
    }

    @Test
    public void realNameRefusesMissingFieldsAWrongPayPasswordAndAWrongCode() throws Exception {
        Store.User u = login("13800004007");
        u.PayPass = Store.md5(Store.md5("123456"));
        AddBasicInfoActivity a = Robolectric.buildActivity(AddBasicInfoActivity.class).setup().get();
        // On an empty form the first check to fail is the name.
        click(a, R.id.btn_daili_next);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The code is issued in the store for 13900004008, the phone that fill types.
        String code = backend.store.sendCode("13900004008");
        // An empty code fails the six-digit check, which reports 请输入6位数的验证码.
        fill(a, "张三", "123456", "");
        assertEquals("请输入6位数的验证码", ShadowToast.getTextOfLatestToast());
        // Right code but wrong password: the server answers 支付密码错误.
        fill(a, "张三", "654321", code);
        await(() -> "支付密码错误".equals(dialogMsg()));
        // Picks a six-digit code sure to differ from the issued one: 000000, or 111111 if the
        // issued code happens to be 000000.
        fill(a, "张三", "123456", "000000".equals(code) ? "111111" : "000000");
        await(() -> "验证码错误".equals(dialogMsg()));
        // The failed attempts must leave RealName empty.
        assertEquals("", u.RealName);
        // A newly issued code is used for the final, valid submit.
        fill(a, "张三", "123456", backend.store.sendCode("13900004008"));
        await(() -> dialogMsg().startsWith("实名信息提交成功"));
        assertEquals("张三", u.RealName);
    }

    @Test
    public void settlementCardIsChangedWithAnSmsCodeAndThePayPassword() throws Exception {
        Store.User u = login("13800004008");
        u.PayPass = Store.md5(Store.md5("123456"));
        // Real-names the user first, which saves the ICBC card as the settlement card that is then
        // changed.
        fill(Robolectric.buildActivity(AddBasicInfoActivity.class).setup().get(), "张三", "123456", backend.store.sendCode("13900004008"));
        await(() -> "张三".equals(u.RealName));
        // One-element array so the anonymous callback can store its result for the await below.
        BankCardInfo1[] cards = {null};
        // Fetches the card list through the app's own model and parses it with Gson into the bean
        // list that JieSuanActivity reads from the bean extra.
        new BankCardModel().getBankCardList(new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                cards[0] = new Gson().fromJson(result, BankCardInfo1.class);
            }
        });
        await(() -> cards[0] != null);
        Intent i = new Intent().putExtra("bean", new ArrayList<>(cards[0].getData().get$values()));
        JieSuanActivity j = Robolectric.buildActivity(JieSuanActivity.class, i).setup().get();
        // Appends one digit at a time, so listeners on the field see each change as with typing.
        for (char c : "6228480012345678901".toCharArray()) {
            ((EditText) j.findViewById(R.id.ed_jiesuan_bankCardNo)).append(String.valueOf(c));
        }
        await(() -> text(j, R.id.tv_jiesuan_select_bankName).equals("中国农业银行"));
        type(j, R.id.phone_txt, "13900004009");
        click(j, R.id.tv_sendVerCode_again);
        type(j, R.id.code_edt, sentCode("13900004009"));
        type(j, R.id.pwd1_txt, "654321");
        click(j, R.id.btn_jiesuan_next);
        // The first submit with 654321 is refused. The same screen is then submitted again with
        // 123456 and the code already entered.
        await(() -> "支付密码错误".equals(dialogMsg()));
        type(j, R.id.pwd1_txt, "123456");
        click(j, R.id.btn_jiesuan_next);
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(j.isFinishing());
        // The user's first stored card now carries the new number, bank and phone.
        Map<String, Object> card = backend.store.cards.get(u.Id).get(0);
        assertEquals("6228480012345678901", card.get("BankCard"));
        assertEquals("中国农业银行", card.get("BankName"));
        assertEquals("13900004009", card.get("Phone"));
    }
}
