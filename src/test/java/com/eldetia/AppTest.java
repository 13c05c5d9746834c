package com.eldetia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.eldetia.presenter.impl.LoginPresenterImpl;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.entity.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // statics that outlive a test in the sandbox: butterknife's click gate (its re-enable is posted
        // to the looper Robolectric clears between tests) and xUtils' time of the last click
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        reset(Class.forName("org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
        backend = new BackendServer().start();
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
}
