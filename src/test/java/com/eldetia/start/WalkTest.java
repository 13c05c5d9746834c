package com.eldetia.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.ui.activity.LoginActivity;
import com.eldetia.ui.activity.MainDlAty;
import com.eldetia.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * On a phone of 360 by 740 dp, from the sign-in screen and from the main screen after it: each control of each screen
 * within three touches is tapped where it shows, and the screens and dialogs it opens are walked in turn. A control that
 * is 0 px, off the screen or not reached by the touch is a fault.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTest extends AppTest {
    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();
    private final List<View> tabs = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesShowsAndTakesItsTouch() throws Exception {
        backend.Store.User u = backend.store.addUser("13811119999", "abc123");
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity login = next(a, LoginActivity.class);
        seen.add(LoginActivity.class.getName());
        seen.add(MainDlAty.class.getName());
        walk(login, "LoginActivity", 1);
        type(login, R.id.et_login_phone, "13811119999");
        type(login, R.id.et_login_pwd, "abc123");
        tap(login.findViewById(R.id.btn_login), "LoginActivity", false);
        Activity main = next(login, MainDlAty.class);
        // rows for the lists: a debit and a credit card, and a member
        addCard(u, "6222021234567890123", "13811119999", "", "");
        addCard(u, "6225751234567890", "13811119999", "123", "2705");
        backend.store.addUser("13811119998", "abc123").ParentId = u.Id;
        controls(main.findViewById(R.id.rg_mainDl_tab), tabs);
        for (View tab : tabs) {
            tap(tab, "MainDlAty", false);
            walk(main, "MainDlAty " + ((TextView) tab).getText(), 2);
        }
        assertEquals("", String.join("\n", faults));
    }

    /** Taps each control of a's window (a control opening a screen is touch number `touch`); past three, only probes. */
    private void walk(Activity a, String where, int touch) throws Exception {
        List<View> controls = new ArrayList<>();
        controls(a.getWindow().getDecorView(), controls);
        for (View c : controls) {
            if (tabs.contains(c)) {
                continue;
            }
            boolean probe = touch > 3;
            List<View> before = windows(a);
            if (!c.isShown() || !tap(c, where, probe) || probe) {
                continue;
            }
            // dialogs, pop-ups and views laid over the screen (AlertView): their controls are probed, then they close
            for (View w : windows(a)) {
                if (!before.contains(w) && w.isShown()) {
                    List<View> inWindow = new ArrayList<>();
                    controls(w, inWindow);
                    for (View d : inWindow) {
                        tap(d, where + " " + name(c) + " window", true);
                    }
                    if (ShadowDialog.getLatestDialog() != null) {
                        ShadowDialog.getLatestDialog().dismiss();
                    }
                    if (w.getParent() == content(a)) {
                        content(a).removeView(w);
                    } else if (w.isAttachedToWindow()) {
                        a.getWindowManager().removeViewImmediate(w);
                    }
                }
            }
            open(a, where + " " + name(c), touch);
        }
    }

    /** Builds and walks the screen that a started last, if any and not walked yet. */
    private void open(Activity a, String where, int touch) throws Exception {
        Intent i = null;
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            i = next;
        }
        if (i == null || i.getComponent() == null || !seen.add(i.getComponent().getClassName())) {
            return;
        }
        Activity b = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        walk(b, b.getClass().getSimpleName(), touch + 1);
    }

    /** The shown views with a click listener under v on the current page, and the rows of lists. */
    private static void controls(View v, List<View> out) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (!v.isShown() || at[0] >= v.getRootView().getWidth() || at[0] + v.getWidth() <= 0) {
            return;
        }
        if (v.hasOnClickListeners() || v instanceof RadioButton
                || v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemClickListener() != null) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            controls(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Touches v at the middle of its place (scrolled to it); a probe's touch stops at v. False and a fault if v misses it. */
    private boolean tap(View v, String where, boolean probe) throws Exception {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView) {
                int[] at = new int[2], top = new int[2];
                v.getLocationInWindow(at);
                ((View) p).getLocationInWindow(top);
                ((ScrollView) p).scrollBy(0, at[1] - top[1] - ((View) p).getHeight() / 3);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        View root = v.getRootView();
        String fault = null;
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            fault = "is 0 px";
        } else if (!v.getGlobalVisibleRect(r) || r.width() < Math.min(v.getWidth(), root.getWidth())) {
            fault = "is off the screen";
        } else {
            final boolean[] got = {false};
            v.setOnTouchListener((view, e) -> {
                got[0] = true;
                return probe;
            });
            resetClickGates();
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
            v.setOnTouchListener(null);
            // what the touch started: a tap's delayed click, and the stand-in's replies
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
                Thread.sleep(10);
            }
            fault = got[0] ? null : "is not reached by a touch at " + r.toShortString();
        }
        if (fault != null) {
            faults.add(where + ": " + name(v) + " " + v.getClass().getSimpleName() + " " + fault);
        }
        return fault == null;
    }

    private static String name(View v) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        return (v.getId() == View.NO_ID ? "(no id)" : v.getResources().getResourceEntryName(v.getId())) + text;
    }

    private static ViewGroup content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The app's windows and the views laid in a's content frame. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity a) throws Exception {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = g.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = new ArrayList<>((List<View>) views.get(g.getMethod("getInstance").invoke(null)));
        for (int i = 0; i < content(a).getChildCount(); i++) {
            all.add(content(a).getChildAt(i));
        }
        return all;
    }
}
