/*
 * Drives the splash, login and main screens under Robolectric against the in-memory backend store
 * and the app's shared preferences, which each test seeds before it starts an activity. The splash
 * waits and then routes by the saved login. It opens the main screen when the backend accepts that
 * login; when the backend refuses it, it clears the flag and opens login. Login rejects empty
 * fields at once, waits for the backend on a wrong password, and saves uid and token on success.
 * The main screen fills its tabs for the user, maps each bottom button to a pager page and
 * finishes only on a second back press.
 */
package com.eldetia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.LoginActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.SplashActivity;
import com.eldetia.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash, the login and the main screen with its four tabs. */
public class StartTest extends AppTest {

    private static Activity splash() {
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock on by three seconds, so the splash's delayed work has run
        // before the caller checks which screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return a;
    }

    @Test
    public void splashOpensLoginWithoutSavedLogin() {
        started(splash(), LoginActivity.class);
    }

    @Test
    public void splashLogsInWithSavedLoginOrClearsARefusedOne() {
        // The user must exist in the store and also be saved locally with the islogin flag set;
        // only then does the splash take the saved-login path.
        backend.store.addUser("13811110001", "abc123");
        UserUtils.saveUserName(MApplication.getApplication(), "13811110001", "abc123");
        MApplication.mSharedPref.putSharePrefBoolean("islogin", true);
        started(splash(), MainDlAty.class);

        // Changing the stored password makes the saved one wrong, so a second splash must be
        // refused, fall back to login and reset islogin to false.
        backend.store.users.get("13811110001").PassWord = "changed";
        started(splash(), LoginActivity.class);
        assertFalse(MApplication.mSharedPref.getSharePrefBoolean("islogin", false));
    }

    private Activity loginWith(String phone, String pwd) {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_login_phone, phone);
        type(a, R.id.et_login_pwd, pwd);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void loginTellsEmptyFieldsAndWrongPassword() {
        backend.store.addUser("13811110002", "abc123");
        // Empty fields are checked on the device, so the toast is already there and is read
        // without waiting; the wrong password at 71 needs the backend's reply, hence the await.
        loginWith("13811110002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        loginWith("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        loginWith("13811110002", "wrong1");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave no token behind.
        assertTrue(MApplication.mSharedPref.getSharePrefString("token").isEmpty());
    }

    @Test
    public void loginSavesUserAndOpensMainScreen() {
        backend.Store.User u = backend.store.addUser("13811110003", "abc123");
        Activity a = loginWith("13811110003", "abc123");
        started(a, MainDlAty.class);
        assertEquals(u.Id, MApplication.mSharedPref.getSharePrefString("uid"));
        assertEquals(u.Token, MApplication.mSharedPref.getSharePrefString("token"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command: the window shows, so the notices' marquee flips
    public void mainScreenShowsTabsLoadedForUserAndLeavesOnDoubleBack() {
        login("13811110004");
        Activity a = Robolectric.buildActivity(MainDlAty.class).setup().get();
        TextView phone = a.findViewById(R.id.tv_fragmentMine_phone);
        TextView money = a.findViewById(R.id.money_txt);
        // Phone and balance are filled by separate loads, so the wait covers both before anything
        // is asserted; a new user's balance then reads 0.00.
        await(() -> phone.getText().toString().startsWith("138") && money.getText().length() > 0);
        assertEquals("0.00", money.getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_fragmentMine_name)).getText().length() > 0);
        // Ten seconds of looper time let the notices' marquee run several flips; the screen must
        // still be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(a.isFinishing());

        ViewPager pager = a.findViewById(R.id.vp_mainDl);
        // Each bottom button selects a fixed pager page: wallet is 2, mine is 3 and user centre is
        // 0.
        a.findViewById(R.id.home_btn_wallte).performClick();
        assertEquals(2, pager.getCurrentItem());
        a.findViewById(R.id.home_btn_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        a.findViewById(R.id.home_btn_userCenter).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The first back press only warns and keeps the screen; the second one finishes it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
