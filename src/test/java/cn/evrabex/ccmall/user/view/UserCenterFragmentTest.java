/*
 * Checks that the user center's customer service row dials the hotline at noon and shows a
 * working-hours notice at 3 a.m. It does this by shifting the default time zone so the device
 * reads the hour it needs. setUp gives each run a fresh server state and a signed-in member.
 * tearDown puts back the zone saved when the instance was made, so the shift cannot leak into
 * later tests.
 */
package cn.evrabex.ccmall.user.view;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.MainActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * Captured at construction, before any localTime call, so tearDown restores the machine's own
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void customerServiceDialsOnlyInWorkingHours() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_center_layout);
        localTime(12);
        click(main, R.id.customer_service_layout);
        // getNextStartedActivity also removes the intent it returns, so the null at 3 a.m. proves
        // that the second tap started nothing.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-55501234", dial.getDataString());

        localTime(3);
        click(main, R.id.customer_service_layout);
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请在上班时间09:00-21:00拨打客服电话", shadowOf(notice).getMessage().toString());
    }

    /** Makes the device's local time about hour:00 now, whatever the machine's clock, through the default time zone
     *  that the screen's Calendar reads. */
    private static void localTime(int hour) {
        long day = 24 * 60;
        // Minutes since the epoch stand for UTC now; the offset is the wanted hour minus that,
        // folded into [-720, 720) minutes because Java's % keeps the dividend's sign. Example: at
        // 10:00 UTC, hour 12 gives (720 - M) % 1440 = -1320, then +1440 +720 = 840, % 1440 = 840,
        // -720 = 120, so UTC+2 and local 12:00 plus the seconds of the current minute. At most 720
        // × 60000 ms, the cast to int cannot overflow.
        long offset = ((hour * 60 - System.currentTimeMillis() / 60000) % day + day + day / 2) % day - day / 2;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60000), "test"));
    }
}
