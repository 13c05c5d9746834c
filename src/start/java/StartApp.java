/*
 * Drives the app end to end under Robolectric with native graphics, so views really render. It
 * starts the local backend and creates the account from the system properties, or their defaults,
 * before any screen runs. It then steps from screen to screen: each step waits for the intent the
 * current screen started, builds that activity with it, lets queued main-looper work run, and
 * saves a numbered PNG of the window. After login, three home buttons are clicked in turn on the
 * same screen, with one screenshot each.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.eldetia.R;
import com.eldetia.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command under Robolectric: starts the backend stand-in with the account given by
 * -Dstart.user and -Dstart.pwd, launches SplashActivity as a user would, logs in, and prints each
 * screen it reaches with a screenshot in screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Screenshot counter shared by every show call; it orders the file names across the whole run.
     */
    private int n;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        String user = System.getProperty("start.user", "13800000000");
        String pwd = System.getProperty("start.pwd", "abc123");
        // The account must exist on the backend before the login click below, or the login request
        // has nothing to match.
        backend.store.addUser(user, pwd);

        // setup() takes the activity through create, start and resume, as a launcher start would.
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(a);
        // Advancing the main looper's clock by 3 seconds runs any message the first screen posted
        // with a delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The screen reached here must hold the login fields and button looked up next.
        a = next(a);
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_pwd)).setText(pwd);
        a.findViewById(R.id.btn_login).performClick();
        // The screen after login must hold the three home buttons clicked below.
        a = next(a);
        // All three clicks act on the same activity, so the screenshots share a class name and
        // differ only by their counter prefix.
        for (int id : new int[]{R.id.home_btn_userManager, R.id.home_btn_wallte, R.id.home_btn_mine}) {
            a.findViewById(id).performClick();
            settle();
            show(a);
        }
        backend.stop();
    }

    /** Waits for the screen that a started, builds it and shows it. */
    private Activity next(Activity a) throws Exception {
        Intent i = null;
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // once; each round settles for about one second, giving up to roughly 1000 seconds in all.
        for (int t = 0; t < 1000 && (i = shadowOf(a).getNextStartedActivity()) == null; t++) {
            settle();
        }
        if (i == null) {
            throw new IllegalStateException("no next screen after " + a.getClass().getName());
        }
        // The started activity is created with its own intent, so its extras reach it; asSubclass
        // throws if the named class is not an Activity.
        Activity b = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        // Lets callbacks from background work, such as network answers posted to the main looper,
        // land before the screenshot.
        settle();
        show(b);
        return b;
    }

    private static void settle() throws InterruptedException {
        // About one second of real time: 100 rounds of running the main looper's due messages,
        // with 10 ms pauses so other threads can post more.
        for (int t = 0; t < 100; t++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void show(Activity a) throws Exception {
        View v = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // gets a 1×1 image.
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("screens");
        dir.mkdirs();
        // Names run 01-…, 02-… in screen order; past 99 the number simply grows to three digits.
        File f = new File(dir, String.format("%02d-%s.png", ++n, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + a.getClass().getName() + " -> " + f);
    }
}
