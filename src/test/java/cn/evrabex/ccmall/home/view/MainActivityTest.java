/*
 * Tests the drawer and tabs of MainActivity. They check the home and member-centre fragments, the
 * titles and selected tabs, and the drawer links to the about and settings screens and onward to
 * the password screens. settle draws the window while virtual time passes so the drawer can finish
 * sliding before its state is checked.
 */
package cn.evrabex.ccmall.home.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.SettingAlterPwdActivity;
import cn.evrabex.ccmall.user.view.SettingTiXianPwdActivity;
import cn.evrabex.ccmall.user.view.UserCenterFragment;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void drawerTabsSwitchHomeAndMemberCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At start the title is 购爽商城. After returning from the member centre it becomes 首页.
        assertEquals("购爽商城", text(main, R.id.nav_title_tv));
        HomeFragment home = main.findFragment(HomeFragment.class);
        assertTrue(home.isVisible());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        click(main, R.id.nav_return_iv);
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Store management shows its radio group and leaves the drawer open.
        click(main, R.id.store_manage_layout);
        assertEquals(View.VISIBLE, main.findViewById(R.id.store_manage_rg).getVisibility());
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // The member centre closes the drawer, hides the store group and marks its own tab as
        // selected.
        click(main, R.id.user_center_layout);
        settle(main);
        assertEquals("会员中心", text(main, R.id.nav_title_tv));
        assertTrue(main.findFragment(UserCenterFragment.class).isVisible());
        assertFalse(home.isVisible());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.GONE, main.findViewById(R.id.store_manage_rg).getVisibility());
        assertTrue(main.findViewById(R.id.user_center_tv).isSelected());

        click(main, R.id.home_layout);
        assertEquals("首页", text(main, R.id.nav_title_tv));
        assertTrue(home.isVisible());
        assertFalse(main.findFragment(UserCenterFragment.class).isVisible());
        assertTrue(main.findViewById(R.id.home_tv).isSelected());
        assertFalse(main.findViewById(R.id.user_center_tv).isSelected());
    }

    @Test
    public void drawerLeadsToSettingsAndAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitForNext consumes each started intent, so every later call looks only at intents
        // started after the previous screen.
        click(main, R.id.nav_return_iv);
        click(main, R.id.about_layout);
        waitForNext(main, AboutMallActivity.class);
        click(main, R.id.setting_layout);
        SettingActivity settings = waitForNext(main, SettingActivity.class);
        assertEquals("设置", text(settings, R.id.nav_title_tv));
        click(settings, R.id.setting_withdraw_pwd_layout);
        // The withdraw-password entry passes tag 0.
        assertEquals(0, waitForNext(settings, SettingTiXianPwdActivity.class).getIntent().getIntExtra("tag", -1));
        click(settings, R.id.alter_withdraw_pwd_layout);
        waitForNext(settings, SettingAlterPwdActivity.class);
    }

    /** Lets the drawer finish sliding: Robolectric draws no frames, so the window is drawn here while time passes. */
    private static void settle(MainActivity main) {
        View window = main.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten steps of 100 ms advance one second of virtual time. Each draw lets the drawer
        // compute its next scroll position.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
    }
}
