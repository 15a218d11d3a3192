/*
 * Follows the first-run path on a fresh server. The splash screen opens the guide and finishes.
 * The guide's four-page ViewPager shows a button only on its last page, and that button opens
 * login and closes the guide. A second splash build then goes straight to LoginActivity, so going
 * through the guide once changes what later launches do.
 */
package cn.evrabex.ccmall.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.LoginActivity;

import static cn.evrabex.ccmall.TestSupport.freshServer;
import static cn.evrabex.ccmall.TestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void freshInstallShowsTheGuideThenLaterStartsGoStraightToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = waitForNext(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to index 3 without smooth scrolling, then idles the looper so the page views exist
        // before their buttons are inspected.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        lastPageButton(pager).performClick();
        ShadowLooper.idleMainLooper();
        waitForNext(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForNext(splash, LoginActivity.class);
    }

    /** The only page whose button shows: the button of the fourth page. */
    private static View lastPageButton(ViewGroup pager) {
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.splash_btn);
            if (button.getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = button;
            }
        }
        assertFalse(shown == null);
        return shown;
    }
}
