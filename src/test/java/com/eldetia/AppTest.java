package com.eldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.eldetia.model.BankCardModel;
import com.eldetia.presenter.impl.LoginPresenterImpl;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.entity.LoginInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: the backend stand-in on 127.0.0.1, and waiting for xUtils answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // one free port for this test JVM, read by MyUrls and the stand-in alike
        if (System.getProperty("server.port") == null) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                System.setProperty("server.port", String.valueOf(socket.getLocalPort()));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        resetClickGates();
        backend = new BackendServer().start();
    }

    /**
     * Opens the click gates, statics that outlive a test in the sandbox: butterknife's (its re-enable is posted to the
     * looper Robolectric clears between tests) and xUtils' time of the last click.
     */
    public static void resetClickGates() throws Exception {
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        reset(Class.forName("org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
    }

    private static void reset(Class<?> c, String name, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until cond holds (xUtils posts its callbacks there). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Clicks v as a user would. xUtils' @Event drops a click within 300 ms (real clock) of its last one: so a wait before
     * it (Robolectric's clock goes on as much), and one after for a plain performClick() that may follow. The looper
     * idles in between, running what the click posted and re-opening butterknife's gate.
     */
    public static void click(View v) {
        pause(310);
        ShadowSystemClock.advanceBy(Duration.ofMillis(310));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pause(350);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the first view showing text under root; false if there is none. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a TextView under root shows exactly text. */
    public static boolean hasText(View root, String text) {
        boolean found = root instanceof TextView && text.equals(((TextView) root).getText().toString());
        for (int i = 0; !found && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = hasText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** The intent of the screen `from` started next (waiting for it), checked to be for c. */
    public static Intent started(Activity from, Class<? extends Activity> c) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The screen `from` started next (waiting for it), checked to be a c and built as the app would. */
    public static <T extends Activity> T next(Activity from, Class<T> c) {
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The message of the app's latest AlertDialog ("" while there is none or another dialog is the latest). */
    public static String dialogMsg() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(R.id.alert_msg) == null ? "" : text(d.getWindow().getDecorView(), R.id.alert_msg);
    }

    /** The rows of lv's adapter (0 while it has none), headers and footers left out. */
    public static int count(ListView lv) {
        ListAdapter a = rows(lv);
        return a == null ? 0 : a.getCount();
    }

    /** The text of view id in row i of lv (headers and footers left out). */
    public static String row(ListView lv, int i, int id) {
        return text(rows(lv).getView(i, null, lv), id);
    }

    private static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The view of the screen's fragment of type c (a tab of the main screens). */
    public static View tab(Activity a, Class<? extends Fragment> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + c);
    }

    /** Makes an account on the stand-in and logs in through the app's own LoginPresenterImpl. */
    protected backend.Store.User login(String phone) {
        backend.Store.User u = backend.store.addUser(phone, "abc123");
        final boolean[] done = {false};
        new LoginPresenterImpl(new LoginView() {
            public void loginLoading() {
            }

            public void loginSuccess(LoginInfo info) {
                done[0] = true;
            }

            public void loginFail(String message) {
                throw new AssertionError(message);
            }
        }).login(phone, "abc123");
        await(() -> done[0]);
        return u;
    }

    /** Adds a card for u through the app's own BankCardModel, as AddBankCardAty does ("" cvn and expiry for a debit card). */
    public static void addCard(backend.Store.User u, String no, String phone, String cvn, String expiry) {
        final boolean[] done = {false};
        new BankCardModel().addBankCard(u.Id, no, "", "张三", "", phone, cvn, expiry, "", new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /** The SMS code the stand-in sent to phone (waiting for it). */
    protected String sentCode(String phone) {
        await(() -> backend.store.smsCodes.containsKey(phone));
        return backend.store.smsCodes.get(phone);
    }

    /** The body of the page at url, as a WebView would get it. */
    public static String page(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Types code into the app's code dialog (GetcodeDialog) once it shows, and confirms. */
    public static void confirmCode(String code) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.getcode_edit) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.getcode_edit)).setText(code);
        d.findViewById(R.id.getcode_sure).performClick();
    }

    /** Draws a stroke across the screen's signature pad. */
    public static void sign(Activity a) {
        View pad = a.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 90, 30, 0));
    }

    /** A 200×200 QR code image of text. */
    public static Bitmap qr(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return b;
    }
}
