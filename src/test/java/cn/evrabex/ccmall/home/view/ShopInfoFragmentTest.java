/*
 * Checks the shop page fragment inside MainActivity against the seeded server, on a tall screen
 * (w360dp-h2000dp) so that more rows of each list are laid out and can be found by position.
 * openShop sets the purchase count, picks a shop in ShopSelectActivity and feeds the intent it
 * starts into the one MainActivity controller built in setUp, which then shows ShopInfoFragment.
 * goods, tab and waitForBadge wait through waitFor, because pages and lists fill asynchronously.
 * The same main instance takes several newIntent calls in a test, so the cart badge carries over
 * between steps.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.PackageItemFragmentAdapter;
import cn.evrabex.ccmall.home.vo.CategoryInfoBean;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopInfoFragmentTest {

    /**
     * One controller serves the whole test, and newIntent delivers each later intent to this same
     * activity instance.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Picks the shop in ShopSelectActivity, as the buy button leaves it after buyNum purchases, and follows it into main. */
    private ShopInfoFragment openShop(int buyNum, int shopRb) {
        PreferenceManager.putInt("buyNum", buyNum);
        // Round 0 makes the selection follow the first-round rules: buyNum 0 lets only shop one
        // open, and buyNum 1 lets shop two open.
        PreferenceManager.putInt("round", 0);
        ShopSelectActivity select = Robolectric.buildActivity(ShopSelectActivity.class).setup().get();
        click(select, shopRb);
        // Hands the intent that the selection screen started to the existing activity, instead of
        // building a second MainActivity.
        main.newIntent(shadowOf(select).getNextStartedActivity());
        // Runs the posted main-thread work so the switch to the shop fragment is done before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        return main.get().findFragment(ShopInfoFragment.class);
    }

    /** The goods list of the category's page, once loaded. */
    private static RecyclerView goods(final ShopInfoFragment shop, final int categoryId) {
        // A one-element array lets the lambda hand back the list it found, since a lambda can only
        // capture effectively final locals.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor("goods of category " + categoryId, () -> {
            for (Fragment page : shop.getChildFragmentManager().getFragments()) {
                // Pages without a view yet are skipped. The condition retries until the page with
                // this categoryId has a view and at least one row.
                if (page.getArguments().getInt("categoryId") == categoryId && page.getView() != null) {
                    list[0] = (RecyclerView) page.getView().findViewById(R.id.item_recyclerView);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    private static String name(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // 1 needs the tall screen.
        return texts(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_name_tv));
    }

    private static String tab(ShopInfoFragment shop, int tabLayout, final int position) {
        // Child 0 of the tab layout holds one view per tab, and each is cast to TextView to read
        // its title.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.getView().findViewById(tabLayout)).getChildAt(0);
        waitFor("tabs", () -> tabs.getChildCount() > position);
        return ((TextView) tabs.getChildAt(position)).getText().toString();
    }

    @Test
    public void shopPageShowsTheChosenShop() {
        ShopInfoFragment shop = openShop(1, R.id.shop_two_rb);
        // buyNum 1 with shop two opens shop two, titled in the nav bar.
        assertEquals("店铺二", text(main.get(), R.id.nav_title_tv));
        assertEquals("家纺", tab(shop, R.id.package_type_tab_layout, 0));
        assertEquals("四件套", name(goods(shop, 9), 0));

        // home again, then shop one: the same page now shows shop one's package and recommend tabs
        main.newIntent(new Intent(main.get(), MainActivity.class));
        shop = openShop(0, R.id.shop_one_rb);
        assertEquals("超值礼包", tab(shop, R.id.package_type_tab_layout, 0));
        assertEquals("推荐", tab(shop, R.id.recommend_type_tab_layout, 0));
        // Category 4 is the list under the recommend tab. Category 3 below is a package page.
        RecyclerView recommend = goods(shop, 4);
        assertEquals("坚果礼包", name(recommend, 0));
        assertEquals("蓝牙耳机", name(recommend, 1));
        assertEquals("蚕丝被", name(goods(shop, 3), 1));
        waitFor("marquee", () -> text(main.get(), R.id.tv_paomadeng).equals("欢迎来到商城 , 每周五上新，敬请关注"));
        // The next-store button leads back to the selection screen.
        click(main.get(), R.id.next_store_layout);
        waitForNext(main.get(), ShopSelectActivity.class);

        // a page made before the ones left of it still shows its own category, and they theirs
        List<CategoryInfoBean> categories = new ArrayList<>();
        for (int id : new int[]{3, 4, 9}) {
            CategoryInfoBean category = new CategoryInfoBean();
            category.setCategoryID(id);
            categories.add(category);
        }
        // A separate adapter over categories 3, 4 and 9 on the fragment's child manager. Item 2 is
        // asked for before item 0, and each must still carry the categoryId of its own position: 2
        // → 9 and 0 → 3.
        PackageItemFragmentAdapter pages = new PackageItemFragmentAdapter(shop.getChildFragmentManager(), categories);
        assertEquals(9, pages.getItem(2).getArguments().getInt("categoryId"));
        assertEquals(3, pages.getItem(0).getArguments().getInt("categoryId"));
    }

    @Test
    public void addingGoodsMovesTheCartBadge() {
        ShopInfoFragment shop = openShop(0, R.id.shop_one_rb);
        // The add button of the first recommend row. It gives the success toast and moves the
        // badge from nothing to 1.
        goods(shop, 4).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_Shop_Cart).performClick();
        waitForToast("加入成功");
        waitForBadge("1");

        // from the home list too, while the shop page is hidden
        main.newIntent(new Intent(main.get(), MainActivity.class));
        final RecyclerView home = (RecyclerView) main.get().findViewById(R.id.mRecyclerView);
        // Row 1 of the home list is waited for before its add button is tapped, because that list
        // fills asynchronously.
        waitFor("home goods", () -> home.findViewHolderForAdapterPosition(1) != null);
        home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_Shop_Cart).performClick();
        waitForBadge("2");

        // the shop page loaded again counts the cart alike
        openShop(0, R.id.shop_one_rb);
        waitForBadge("2");
        click(main.get(), R.id.cart_layout);
        waitForNext(main.get(), CartActivity.class);
    }

    @Test
    public void productDetailAddsToCart() {
        ShopInfoFragment shop = openShop(0, R.id.shop_one_rb);
        // Tapping the row itself, not its add button, opens the detail screen for goods 4.
        goods(shop, 4).findViewHolderForAdapterPosition(1).itemView.performClick();
        final ProductDetailActivity detail = waitForNext(main.get(), ProductDetailActivity.class);
        assertEquals(4, detail.getIntent().getIntExtra("id", 0));
        waitFor("detail", () -> text(detail, R.id.product_name_tv).equals("蓝牙耳机"));
        assertEquals("￥ 199.0", text(detail, R.id.product_price_tv));
        click(detail, R.id.add_cart_btn);
        waitForToast("加入成功");
        waitForBadge("1");
    }

    /**
     * Polls the badge on the main activity until its text equals count, since adds finish
     * asynchronously.
     */
    private void waitForBadge(final String count) {
        waitFor("badge " + count, () -> text(main.get(), R.id.item_count_tv).equals(count));
    }
}
