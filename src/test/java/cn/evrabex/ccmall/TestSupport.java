/*
 * Shared helpers for the Robolectric tests. freshServer starts a new MallServer, reached through
 * the proxy settings, and each test's setUp calls it before anything is posted. loggedIn writes
 * the preferences the screens read for the seed member, and post sends forms straight to the
 * server as another party would. waitFor runs the main looper until a condition holds.
 * waitForToast and waitForNext build on it to follow replies and screen changes, while type,
 * click, text, rows and texts drive and read the views.
 */
package cn.evrabex.ccmall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Kept across tests so the next freshServer can stop the previous server; smsCode needs
     * freshServer to have run at least once, or this is null.
     */
    private static MallServer server;

    private TestSupport() {
    }

    /** Starts a fresh server stand-in, which every host name of the app reaches through the proxy settings. */
    public static void freshServer() {
        // The old server is stopped before a new one starts, so no data from an earlier test
        // carries into the next.
        if (server != null) {
            server.stop();
        }
        server = MallServer.startAsProxy();
    }

    /** The SMS code the server stand-in last sent to the phone. */
    public static String smsCode(String phone) {
        return server.smsCode(phone);
    }

    /** Posts a form to the server stand-in as one other than the app would (the pay provider's wxnotify, another member),
     *  the path under /lrds_cms, keys and values in pairs; gives the reply. */
    public static JSONObject post(String path, Object... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key. String.valueOf turns ints into text: post("/x", "type", 2, "userID", 2)
        // sends type=2 and userID=2, and a null value is sent as "null".
        for (int k = 0; k < keysAndValues.length; k += 2) {
            form.add(String.valueOf(keysAndValues[k]), String.valueOf(keysAndValues[k + 1]));
        }
        Request request = new Request.Builder().url("http://shop.example/lrds_cms" + path).post(form.build()).build();
        // The response is closed by try-with-resources, and an IOException becomes an
        // AssertionError so that callers need not declare it.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The seed member logged in, as LoginActivity leaves the preferences. */
    public static void loggedIn() {
        // These three keys are all the screens read to treat the seed member as logged in.
        PreferenceManager.putInt("userId", USER_ID);
        PreferenceManager.putString("userName", PHONE);
        PreferenceManager.putBoolean("isLogined", true);
    }

    /** Runs the main looper until the condition holds (the replies come back on it), for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is ten seconds of real time, because replies arrive on OkHttp threads and
        // are then posted to the main looper.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // The looper is idled before each check so that callbacks already posted by a
                // reply run first. fail throws an AssertionError, which is not an Exception, so it
                // escapes the catch below unwrapped.
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                // A short real sleep between polls gives the network threads time to post their
                // results.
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
                // showedToast matches any toast shown since the last ShadowToast.reset, not just
                // the latest one, so a toast repeated within one test needs a reset first.
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until the activity starts the next screen of the app (system intents such as the permission request
     *  are passed over), checks its class and starts it. */
    public static <T extends Activity> T waitForNext(final Activity from, Class<T> cls) {
        // This is a one-element array so the anonymous Callable can hand the found intent back to
        // this method.
        final Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call consumes the queued intents. Intents without a component are dropped,
                // and the first one with a component is kept even if it names another class, which
                // then fails the check below.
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
        // The activity is built with the started intent so it gets the same extras. setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /**
     * The cast throws if the id is not a TextView, and the lookup returns null if the id is
     * missing from the layout.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Work the click posted to the main looper runs before the caller reads the screen.
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of the list, laid out on a page tall enough for all of them. */
    public static List<View> rows(RecyclerView list) {
        // The list is measured at exactly 480 by 5000 pixels, so every row that fits in 5000
        // pixels is attached. Rows beyond that height would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** What a person reads on the view: the texts of its visible text views, joined by spaces. */
    public static String texts(View view) {
        // INVISIBLE and GONE views both give an empty string, and so do all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons, check boxes and edit texts are TextViews too, so their own text is returned
        // here without looking further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // A plain View that is neither a TextView nor a ViewGroup skips the loop and gives an
        // empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // A space is added only between non-empty parts. For example, children "护肤礼盒", an
            // empty text and "￥ 99.0" give "护肤礼盒 ￥ 99.0".
            texts.append(texts.length() > 0 && !text.isEmpty() ? " " : "").append(text);
        }
        return texts.toString();
    }
}
