/*
 * Checks which shop the selection screen lets the user open for each combination of the round and
 * buyNum preferences. select writes both preferences before building the activity, so the screen
 * reads them during setup. pick taps one shop and checks one of two outcomes: the refusal toast
 * with no activity started, or the MainActivity intent with its shopTitle, the switchToFragment
 * flag, the clear-top flags and the step preference. Within round 0 the shops open one after
 * another as buyNum goes from 0 to 2. Later rounds show their titles and least amounts, and round
 * 16 shows shop one alone.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopSelectActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    /** The screen as the buy button leaves the preferences. */
    private static ShopSelectActivity select(int round, int buyNum) {
        PreferenceManager.putInt("round", round);
        PreferenceManager.putInt("buyNum", buyNum);
        return Robolectric.buildActivity(ShopSelectActivity.class).setup().get();
    }

    /** Taps the shop: it is refused with the toast, or (toast null) opens its page in MainActivity. */
    private static void pick(ShopSelectActivity select, int shopRb, String refusal, String title, int shopId) {
        // Clears earlier toasts so that an old message cannot pass the refusal check.
        ShadowToast.reset();
        click(select, shopRb);
        Intent next = shadowOf(select).getNextStartedActivity();
        if (refusal != null) {
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            assertNull(next);
            return;
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("shopTitle"));
        assertTrue(next.getBooleanExtra("switchToFragment", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        // step records the opened shop's number, 1 to 3. Refused taps return above, so the 0
        // passed with them is never checked.
        assertEquals(shopId, PreferenceManager.getInt("step", 0));
    }

    @Test
    public void roundZeroOpensTheShopsInTurn() {
        ShopSelectActivity select = select(0, 0);
        assertEquals("店铺链接", text(select, R.id.nav_title_tv));
        // With nothing bought, shops two and three are refused until shop one has been used.
        pick(select, R.id.shop_two_rb, "您还没有在店铺一体验购物，赶快去购物吧！", null, 0);
        pick(select, R.id.shop_three_rb, "您还没有在店铺一体验购物，赶快去购物吧！", null, 0);
        pick(select, R.id.shop_one_rb, null, "店铺一", 1);
        // The menu button opens AboutShoppingActivity rather than a shop.
        click(select, R.id.menuView);
        assertEquals(AboutShoppingActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // After one purchase shop one is hidden, and shop two asks for a single purchase of at
        // least 90.
        select = select(0, 1);
        assertEquals(View.GONE, select.findViewById(R.id.shop_one_rb).getVisibility());
        assertEquals("( 单次购物金额≥90元 )", text(select, R.id.small_two));
        pick(select, R.id.shop_three_rb, "您还没有在店铺二体验购物，赶快去店铺二购物吧！", null, 0);
        pick(select, R.id.shop_two_rb, null, "店铺二", 2);

        // After two purchases shop two is hidden too, and shop three opens.
        select = select(0, 2);
        assertEquals(View.GONE, select.findViewById(R.id.shop_two_rb).getVisibility());
        pick(select, R.id.shop_three_rb, null, "店铺三", 3);
    }

    @Test
    public void laterRoundsShowTheirShopsAndAmounts() {
        // round 1 starts at three bought: shop one first, shop two after it
        ShopSelectActivity select = select(1, 3);
        assertEquals("第一轮购物", text(select, R.id.step_title_tv));
        assertEquals("( 单次购物金额≥160元 )", text(select, R.id.small_one));
        assertTrue(text(select, R.id.step_tips_tv).startsWith("哇！！！"));
        assertEquals(View.GONE, select.findViewById(R.id.shop_three_rb).getVisibility());
        pick(select, R.id.shop_two_rb, "您还没有在店铺一完成购物，赶快去购物吧！", null, 0);
        pick(select, R.id.shop_one_rb, null, "店铺一", 1);

        // At four bought within round 1, shop one is hidden and shop two opens.
        select = select(1, 4);
        assertEquals(View.GONE, select.findViewById(R.id.shop_one_rb).getVisibility());
        pick(select, R.id.shop_two_rb, null, "店铺二", 2);

        // from round 16 on: shop one alone, without a least amount
        select = select(16, 20);
        assertEquals("现在您可以疯狂地无限制地购买啦", text(select, R.id.step_title_tv));
        assertEquals(View.GONE, select.findViewById(R.id.small_one).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.shop_two_rb).getVisibility());
        pick(select, R.id.shop_one_rb, null, "店铺一", 1);
    }
}
