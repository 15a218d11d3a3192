/*
 * Order confirmation tests. setUp fills the cart on the server, deselects the 护肤礼盒 row and checks
 * out, so the screen starts with the two 坚果礼包 alone. One test keeps the page position, picks
 * another address, adds a memo and pays, then compares the order and cart on the server. The other
 * checks the refusals when the cart row is gone or no address exists.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.UserAddressManageActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static cn.evrabex.ccmall.home.view.CartActivityTest.addToCart;
import static cn.evrabex.ccmall.home.view.CartActivityTest.serverCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private OrderConfirmActivity confirm;

    /** Two 坚果礼包 and a 护肤礼盒 in the cart; the cart checks out the 坚果礼包 alone. */
    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        addToCart(3);
        addToCart(3);
        addToCart(1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        final ListView rows = (ListView) cart.findViewById(R.id.order_item_lv);
        waitFor("cart rows", () -> rows.getChildCount() == 2);
        // Row 1 is the 护肤礼盒, so tapping it deselects it and leaves only the 坚果礼包 for checkout.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        click(cart, R.id.confirm_btn);
        confirm = waitForNext(cart, OrderConfirmActivity.class);
    }

    @Test
    public void orderToAnotherAddressWithMemo() {
        assertEquals("确认订单", text(confirm, R.id.nav_title_tv));
        assertEquals(1, ((ViewGroup) confirm.findViewById(R.id.order_item_info_layout)).getChildCount());
        // The total is 2 × 19.90 = 39.80.
        assertEquals("x 2", text(confirm, R.id.item_count_tv));
        assertEquals("总价：39.80", text(confirm, R.id.total_fee_tv));
        assertEquals("合计：39.80", text(confirm, R.id.total_price_tv));
        // The default address arrives in a reply, so the test waits for it.
        waitFor("default address", () -> text(confirm, R.id.user_info_tv).equals("张三 13800000000"));
        assertEquals("广东省深圳市南山区科技园1号", text(confirm, R.id.user_address_tv));

        // scrolled down, a layout pass with the keyboard closed leaves the page where it is
        ScrollView page = (ScrollView) confirm.findViewById(R.id.scrollView);
        // The page is 100 pixels tall so it can scroll. A global layout pass then runs with the
        // page scrolled to 50.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 100);
        page.scrollTo(0, 50);
        page.getViewTreeObserver().dispatchOnGlobalLayout();
        // SystemClock.sleep and computeScroll let any smooth scroll started by the layout listener
        // run out before the position is read.
        SystemClock.sleep(1000);
        page.computeScroll();
        assertEquals(50, page.getScrollY());

        // another address, picked from the address list
        int other = post("/cms/order/receiveAddress.action", "type", 1, "userID", USER_ID, "recvName", "李雷", "phone", "13600000000",
                "province", "广东省", "city", "广州市", "area", "天河区", "address", "体育西路1号").getJSONArray("data").getJSONObject(1).getIntValue("id");
        click(confirm, R.id.user_delivery_info_layout);
        // peek reads the request intent without consuming it, so waitForNext still finds it and
        // the result can be matched to it.
        Intent pickIntent = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        assertEquals(2, pickIntent.getIntExtra("NO默认地址", 0));
        final UserAddressManageActivity pick = waitForNext(confirm, UserAddressManageActivity.class);
        final RecyclerView addresses = (RecyclerView) pick.findViewById(R.id.address_recyclerView);
        waitFor("addresses", () -> addresses.findViewHolderForAdapterPosition(1) != null);
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picker's result is delivered by hand with receiveResult, since the two activities
        // were built separately.
        shadowOf(confirm).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("李雷 13600000000", text(confirm, R.id.user_info_tv));

        type(confirm, R.id.order_extra_info_et, "周末送货");
        click(confirm, R.id.pay_order_btn);
        PaymentSelectActivity pay = waitForNext(confirm, PaymentSelectActivity.class);
        // The total passed on is the price of the two 坚果礼包 alone.
        assertEquals(39.8, pay.getIntent().getDoubleExtra("totalPrice", 0), 0.001);
        // The order number handed to payment must match the first order listed with orderStatus 0.
        JSONObject order = post("/cms/order/getOrderList.action", "userID", USER_ID, "orderStatus", 0).getJSONArray("data").getJSONObject(0);
        assertEquals(pay.getIntent().getStringExtra("orderNo"), order.getString("orderNum"));
        // the ordered row has left the cart, the other stays
        assertEquals(1, serverCart().size());
        assertEquals(1, serverCart().getJSONObject(0).getIntValue("goodsID"));
        // The confirm screen finishes after starting payment.
        waitFor("confirm closed", () -> confirm.isFinishing());
    }

    @Test
    public void orderRefusedWithoutAddressOrGoods() {
        // The test waits for the address, so the refusal below comes from the missing goods and
        // not from the address.
        waitFor("default address", () -> text(confirm, R.id.user_info_tv).length() > 0);
        // the cart row ordered elsewhere meanwhile: the server refuses
        post("/cms/goods/getShopcar.action", "type", 4, "userID", USER_ID, "shopcarIDs", serverCart().getJSONObject(0).get("shopcarID"));
        click(confirm, R.id.pay_order_btn);
        waitForToast("请选择商品");
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // with no address at all the order is not sent
        post("/cms/order/receiveAddress.action", "type", 2, "userID", USER_ID, "recvID", 3);
        // The screen is built again with the same intent because the address is loaded when the
        // screen is set up.
        final OrderConfirmActivity again = Robolectric.buildActivity(OrderConfirmActivity.class, confirm.getIntent()).setup().get();
        waitFor("empty address", () -> !text(again, R.id.empty_user_info_tv).isEmpty());
        click(again, R.id.pay_order_btn);
        waitForToast("请选择收货地址！");
    }
}
