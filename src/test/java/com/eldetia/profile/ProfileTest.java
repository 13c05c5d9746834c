package com.eldetia.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.UserInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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

    /** Clicks the last view showing this text under root (xUtils drops a click within 300 ms of the last). */
    static void click(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        out.get(out.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userInformationShowsTheServersDetailsAndKeepsANewNickname() {
        Store.User parent = backend.store.addUser("13800004000", "abc123");
        Store.User u = login("13800004001");
        u.ParentId = parent.Id;
        MainDlAty main = Robolectric.buildActivity(MainDlAty.class).setup().get();
        main.findViewById(R.id.img_fragmentMine_icon).performClick();
        UserInformationActivity info = next(main, UserInformationActivity.class);
        await(() -> text(info, R.id.referee_txt).equals("13800004000"));
        assertEquals("13800004001", text(info, R.id.tv_user_nickname));
        assertEquals("注册", text(info, R.id.user_type_txt));

        info.findViewById(R.id.rl_user_setNickname).performClick();
        View decor = info.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.etInformation)).setText("小明");
        click(decor, info.getString(R.string.ok));
        await(() -> "小明".equals(u.NickName) && text(info, R.id.tv_user_nickname).equals("小明"));
        UserInformationActivity again = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        await(() -> text(again, R.id.tv_user_nickname).equals("小明"));
    }
}
