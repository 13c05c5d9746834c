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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.AddBasicInfoActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.PoPhotoActivity;
import com.eldetia.ui.activity.ProtocolCreditCardAty;
import com.eldetia.ui.activity.SignPadAty;
import com.eldetia.ui.activity.SignaturePadActivity;
import com.eldetia.ui.activity.UploadDocumentActivity;
import com.eldetia.ui.activity.UserInformationActivity;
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

/** Issue 4: user information, avatar, real-name details with OCR, documents, signature, settlement card. */
public class ProfileTest extends AppTest {

    /** The screen `from` started next, built as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Clicks the last view showing this text under root. */
    static void click(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        out.get(out.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a view id (xUtils drops a click within 300 ms of the last one). */
    static void click(Activity a, int id) throws InterruptedException {
        Thread.sleep(310);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks "拍照"/"相册" in the app's ActionSheetDialog. */
    static void sheet(String item) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String dialogMsg() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString();
    }

    /** A photo in the app's files/<dir> (the stand-in camera and gallery), with OCR fields beside it. */
    static File photo(String dir, String name, String fields) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (fields != null) {
            Files.write(new File(f.getPath() + ".txt").toPath(), fields.getBytes(StandardCharsets.UTF_8));
        }
        f.setLastModified(System.currentTimeMillis() + name.hashCode());
        return f;
    }

    /** The image the stand-in serves at url. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Runs the stand-in camera/picker screen `from` started and hands its answer back. */
    static void answer(Activity from, Class<? extends Activity> c) {
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(c.getName(), i.getComponent().getClassName());
        Activity shot = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(from).receiveResult(i, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    private UserInformationActivity openUserInformation() throws Exception {
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        click(main, R.id.img_fragmentMine_icon);
        return next(main, UserInformationActivity.class);
    }

    @Test
    public void userInformationShowsTheServersDetailsAndKeepsANewNickname() throws Exception {
        Store.User parent = backend.store.addUser("13800004000", "abc123");
        Store.User u = login("13800004001");
        u.ParentId = parent.Id;
        UserInformationActivity info = openUserInformation();
        await(() -> text(info, R.id.referee_txt).equals("13800004000"));
        assertEquals("13800004001", text(info, R.id.tv_user_nickname));
        assertEquals("注册", text(info, R.id.user_type_txt));

        click(info, R.id.rl_user_setNickname);
        View decor = info.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.etInformation)).setText("小明");
        click(decor, info.getString(R.string.ok));
        await(() -> "小明".equals(u.NickName) && text(info, R.id.tv_user_nickname).equals("小明"));
        UserInformationActivity again = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        await(() -> text(again, R.id.tv_user_nickname).equals("小明"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSavedAsTheHeadImage() throws Exception {
        Store.User u = login("13800004002");
        photo("gallery", "me.jpg", null);
        UserInformationActivity info = openUserInformation();
        click(info, R.id.img_userHead);
        sheet("相册");
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(info).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.HeadUrl, u.HeadUrl.matches("http://127\\.0\\.0\\.1:\\d+/upload/\\w+\\.jpg"));
        assertTrue(fetch(u.HeadUrl).length > 0);
    }
}
