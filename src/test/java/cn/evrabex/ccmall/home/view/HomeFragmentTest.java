/*
 * Tests the home page and the buy button on MainActivity. home() builds the activity and waits
 * until the goods list holds a view holder for position 1. The tests check the carousel, category
 * rows, goods, marquee and update dialog. They also follow buying through rounds of paid orders,
 * using friend() and paidOrder() to create members and orders on the server directly.
 */
package cn.evrabex.ccmall.home.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.AccountAndSecurityActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall screen gives the home list room to lay out position 1. home() waits for that
 * position, and a view holder exists only for laid-out positions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    /** MainActivity with the home page loaded. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.mRecyclerView);
        waitFor("home goods", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        return main;
    }

    @Test
    public void homeShowsCarouselCategoriesGoodsNoticesAndNewVersion() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The installed versionCode is set to 0 before the screen starts, so the update check
        // finds a newer version and shows its dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        final MainActivity main = home();

        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.ads_roll_pager)).getAdapter().getCount());
        // six categories: a full row of five, then one with four blanks
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.item_category_layout);
        // Six categories at five per row give two rows. The second row is padded with Space views,
        // which add no text.
        assertEquals(2, rows.getChildCount());
        assertEquals("美妆 食品 家居 数码 母婴", texts(rows.getChildAt(0)));
        ViewGroup second = (ViewGroup) rows.getChildAt(1);
        assertEquals("服饰", texts(second));
        assertEquals(5, second.getChildCount());
        assertTrue(second.getChildAt(4) instanceof Space);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.mRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is the first goods item, and its texts are joined by spaces.
        assertEquals("护肤礼盒 ￥ 99.0 + 购物车", texts(list.findViewHolderForAdapterPosition(1).itemView));

        waitFor("marquee", () -> text(main, R.id.tv_paomadeng).equals("欢迎来到商城 , 每周五上新，敬请关注"));
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0.0 版本更新", shadowOf(update).getTitle().toString());
        assertEquals("修复问题\n优化体验", shadowOf(update).getMessage().toString());
        // Loading the home page stores the seed phone under phoneNo.
        assertEquals(PHONE, PreferenceManager.getString("phoneNo", ""));
    }

    @Test
    public void buyWithoutRealNameAsksForIt() {
        // The member switches to a friend registered with an empty name, and buying then asks for
        // account details with tag 0.
        PreferenceManager.putInt("userId", friend(""));
        MainActivity main = home();
        click(main, R.id.buy_layout);
        AccountAndSecurityActivity account = waitForNext(main, AccountAndSecurityActivity.class);
        assertEquals(0, account.getIntent().getIntExtra("tag", -1));
    }

    @Test
    public void buyButtonFollowsRoundsAndPurchases() {
        MainActivity main = home();
        // The friend is registered after the page has loaded, under the name 王五.
        int friend = friend("王五");
        click(main, R.id.buy_layout);
        waitForNext(main, ShopSelectActivity.class);

        // three bought in round 0: the reminder names the friend who has not finished, and calls him
        for (int k = 0; k < 3; k++) {
            // The seed member pays three orders, after which the buy button shows a reminder
            // instead of opening the shop choice.
            paidOrder(USER_ID);
        }
        click(main, R.id.buy_layout);
        TextView row = reminderRow(null);
        assertTrue(row.getText().toString().contains(FRIEND));
        row.performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否呼叫 : " + FRIEND, shadowOf(call).getMessage().toString());
        ((ViewGroup) shadowOf(call).getView()).getChildAt(0).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + FRIEND, dial.getDataString());

        // the friend's purchase opens round 1 to the inviter, who may buy again
        paidOrder(friend);
        click(main, R.id.buy_layout);
        waitForNext(main, ShopSelectActivity.class);
        assertEquals(1, PreferenceManager.getInt("round", 0));
        assertEquals(3, PreferenceManager.getInt("buyNum", 0));

        // round 1 done at five: the reminder again
        paidOrder(USER_ID);
        paidOrder(USER_ID);
        // The current popup is remembered so reminderRow waits for a new one. Otherwise the old
        // popup would satisfy the wait immediately.
        PopupWindow first = latestPopup();
        click(main, R.id.buy_layout);
        reminderRow(first);

        // round 2 done at seven: only the waiting toast
        paidOrder(friend);
        paidOrder(USER_ID);
        paidOrder(USER_ID);
        click(main, R.id.buy_layout);
        // The toast text is matched exactly, including its leading and trailing spaces.
        waitForToast(" 您的好友还在购物中，请耐心等待一下吧~ ");
    }

    /**
     * Every member that friend() registers gets this phone, and the reminder and dial intent
     * expect it.
     */
    private static final String FRIEND = "13700000000";

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first row of a friendly-reminder popup newer than the one given, filled into a blank row given back for reuse. */
    private static TextView reminderRow(final PopupWindow older) {
        // A null older value means any popup will do.
        waitFor("reminder", () -> latestPopup() != older);
        ListView rows = (ListView) latestPopup().getContentView().findViewById(R.id.item_lv);
        // The popup's list is never laid out, so row 0 is built directly through the adapter into
        // a freshly inflated R.layout.item.
        return (TextView) rows.getAdapter().getView(0, View.inflate(rows.getContext(), R.layout.item, null), rows);
    }

    /** A member invited by the seed member, with one address; his id. */
    static int friend(String name) {
        // Registration needs the code from the sendPhoneCode reply and the seed member's
        // invitation code. The address recipient is always 王五, whatever name is given.
        String code = post("/cms/user/sendPhoneCode.action", "phone", FRIEND).getJSONObject("data").getString("code");
        int id = post("/cms/user/userRegister.action", "phone", FRIEND, "pwd", PASSWORD, "invitedCode", "100004",
                "verifyCode", code, "name", name).getJSONObject("data").getIntValue("id");
        post("/cms/order/receiveAddress.action", "type", 1, "userID", id, "recvName", "王五", "phone", FRIEND, "address", "科技园2号");
        return id;
    }

    /** The member orders one 坚果礼包 to his default address and pays it (the provider's notice included). */
    static void paidOrder(int userId) {
        // The goods are added to the cart and the row from the reply is used. topay supplies the
        // default address id, the order is created from that cart row, and the wxnotify post marks
        // the order as paid.
        JSONObject row = post("/cms/goods/getShopcar.action", "type", 2, "userID", userId, "goodsID", 3).getJSONArray("data").getJSONObject(0);
        int address = post("/cms/order/topay.action", "userID", userId).getJSONObject("data").getIntValue("addressID");
        String orderNum = post("/cms/order/createOrder.action", "userID", userId, "goodsCarID", row.get("shopcarID"),
                "addressID", address).getJSONObject("data").getString("orderNum");
        post("/cms/order/wxnotify.action", "orderNum", orderNum);
    }
}
