/*
 * Robolectric test checking that each open MVP screen shows one "网络连接不可用" toast when the network
 * drops and none when it returns. networkChange sets the shadow ConnectivityManager's active
 * network, sends CONNECTIVITY_ACTION, runs queued main-looper work and counts the toasts that
 * appeared. Taking a count before the screens open lets the assertion ignore toasts from anything
 * that was already listening.
 */
package cn.evrabex.ccmall;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.ccmall.user.view.LoginActivity;

import static cn.evrabex.ccmall.TestSupport.freshServer;
import static cn.evrabex.ccmall.TestSupport.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangeReceiverTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void lostNetworkIsToldOnEveryOpenScreen() {
        int before = networkChange(false);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup(); // its HomeFragment is an MvpFragment
        // one more toast each: the MvpActivity and the MvpFragment
        assertEquals(before + 2, networkChange(false));
        // A connected state gives no toast, since onEvent warns only when hasNetworkConnected is
        // false.
        assertEquals(0, networkChange(true));
    }

    /** Reports the network as connected or not and returns how many screens warned "网络连接不可用". */
    private static int networkChange(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        int before = ShadowToast.shownToastCount();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery and toasts posted through a Handler are queued on the main looper, so
        // the looper is run before counting.
        ShadowLooper.idleMainLooper();
        int warnings = ShadowToast.shownToastCount() - before;
        if (warnings > 0) {
            // Only the latest toast's text is checked, so when there are several warnings the
            // earlier ones are taken to match.
            assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        }
        return warnings;
    }
}
