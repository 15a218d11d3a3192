/*
 * Robolectric tests that reach each static page from the screen that opens it. Each one clicks the
 * real entry, follows the started intent with waitForNext, and reads the page title or text. setUp
 * gives every test a fresh server and the seed member logged in before any activity is built.
 */
package cn.evrabex.ccmall.home.view;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.DealActivity;
import cn.evrabex.ccmall.user.view.UserProfileActivity;
import cn.evrabex.ccmall.user.view.UserRegistryActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall's static pages, each from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class AboutMallActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void aboutTheMallLeadsIntoTheMall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The member centre tab is opened before the about entry is tapped, which is the order a
        // user follows.
        click(main, R.id.user_center_layout);
        click(main, R.id.about_mall_layout);
        AboutMallActivity about = waitForNext(main, AboutMallActivity.class);
        assertEquals("关于商城", text(about, R.id.nav_title_tv));
        assertEquals("进入商城", text(about, R.id.menuView));
        // The page's menu button starts MainActivity and finishes itself, which the finishing
        // check confirms.
        click(about, R.id.menuView);
        waitForNext(about, MainActivity.class);
        assertTrue(about.isFinishing());
    }

    @Test
    public void purchaseNotesOpenFromTheShopChoice() {
        ShopSelectActivity shops = Robolectric.buildActivity(ShopSelectActivity.class).setup().get();
        click(shops, R.id.menuView);
        assertEquals("购买说明", text(waitForNext(shops, AboutShoppingActivity.class), R.id.nav_title_tv));
    }

    @Test
    public void agreementOpensFromTheRegistry() {
        UserRegistryActivity registry = Robolectric.buildActivity(UserRegistryActivity.class).setup().get();
        click(registry, R.id.deal_tv);
        DealActivity deal = waitForNext(registry, DealActivity.class);
        // The agreement is compared against the R.string.deal resource, so the test does not
        // repeat its text.
        assertEquals(deal.getString(R.string.deal), text(deal, R.id.tb_deal));
    }

    @Test
    public void profileOpensFromTheSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performClick fires the listener even though the drawer holding this entry was never
        // opened.
        click(main, R.id.setting_layout);
        SettingActivity settings = waitForNext(main, SettingActivity.class);
        click(settings, R.id.user_profile_layout);
        assertEquals("个人资料", text(waitForNext(settings, UserProfileActivity.class), R.id.nav_title_tv));
    }
}
