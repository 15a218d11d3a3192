package cn.evrabex.ccmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evrabex.mvp.manager.PreferenceManager;
import mallserver.MallServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: a fresh mall server stand-in, waiting for replies, following the screens. */
public final class TestSupport {

    /** The seed member of the server stand-in. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    public static final int USER_ID = 2;

    private static MallServer server;

    private TestSupport() {
    }

    /** Starts a fresh server stand-in, which every host name of the app reaches through the proxy settings. */
    public static void freshServer() {
        if (server != null) {
            server.stop();
        }
        server = MallServer.startAsProxy();
    }

    /** The seed member logged in, as LoginActivity leaves the preferences. */
    public static void loggedIn() {
        PreferenceManager.putInt("userId", USER_ID);
        PreferenceManager.putString("userName", PHONE);
        PreferenceManager.putBoolean("isLogined", true);
    }

    /** Runs the main looper until the condition holds (the replies come back on it), for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the toast shows the text. */
    public static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until the activity starts the next screen of the app (system intents such as the permission request
     *  are passed over), checks its class and starts it. */
    public static <T extends Activity> T waitForNext(final Activity from, Class<T> cls) {
        final Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                while (next[0] != null && next[0].getComponent() == null) {
                    next[0] = shadowOf(from).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        if (!cls.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName() + ", not " + cls.getName());
        }
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
