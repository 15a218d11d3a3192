/*
 * Cart tests. setUp adds goods to the server cart through post, opens CartActivity and waits until
 * its two rows appear. The tests then check selection totals, count buttons that update the
 * server, checkout to OrderConfirmActivity, and edit mode deletion with its refusals. addToCart
 * and serverCart are also used by OrderConfirmActivityTest.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.R;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    private CartActivity cart;
    private ListView rows;

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        // two 坚果礼包 at 19.90 and one 护肤礼盒 at 99.00
        addToCart(3);
        addToCart(3);
        addToCart(1);
        cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows = (ListView) cart.findViewById(R.id.order_item_lv);
        waitFor("cart rows", () -> rows.getChildCount() == 2);
    }

    /**
     * addToCart posts type 2 with the goods id. serverCart posts type 1 and reads the data array,
     * giving the server's own view of the cart.
     */
    static void addToCart(int goodsId) {
        post("/cms/goods/getShopcar.action", "type", 2, "userID", USER_ID, "goodsID", goodsId);
    }

    static JSONArray serverCart() {
        return post("/cms/goods/getShopcar.action", "type", 1, "userID", USER_ID).getJSONArray("data");
    }

    private void tapRow(int position) {
        // The position is also passed as the row id, and the activity reacts as if the row were
        // tapped.
        rows.performItemClick(rows.getChildAt(position), position, position);
    }

    private void totals(String count, String fee) {
        // The selected row count is shown in the select-all check box's label.
        assertEquals(count, text(cart, R.id.select_all_cb));
        assertEquals(fee, text(cart, R.id.item_total_fee_tv));
    }

    /** Confirms the delete dialog. */
    private void confirmDelete() {
        click(cart, R.id.delete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void selectCountAndCheckOut() {
        assertEquals("购物车", text(cart, R.id.nav_title_tv));
        assertEquals("编辑", text(cart, R.id.menuView));
        totals("全选（2）", "合计：￥138.80");

        // Row 0 holds the two 坚果礼包, so deselecting it leaves 138.80 − 39.80 = 99.00. The
        // select-all box then clears.
        tapRow(0);
        totals("全选（1）", "合计：￥99.00");
        assertFalse(((CheckBox) cart.findViewById(R.id.select_all_cb)).isChecked());
        click(cart, R.id.select_all_cb);
        totals("全选（2）", "合计：￥138.80");

        // one more 护肤礼盒 reaches the server; the minus stops at one
        rows.getChildAt(1).findViewById(R.id.item_count_add_tv).performClick();
        // The new total is 2 × 99.00 + 39.80 = 237.80. The test waits because it only appears once
        // the server's reply arrives.
        waitFor("new total", () -> text(cart, R.id.item_total_fee_tv).equals("合计：￥237.80"));
        assertEquals(2, serverCart().getJSONObject(1).getIntValue("goodsNum"));
        // The first minus brings the count back to 1, and the second is held at 1, so the total
        // returns to 138.80.
        rows.getChildAt(1).findViewById(R.id.item_count_minus_tv).performClick();
        rows.getChildAt(1).findViewById(R.id.item_count_minus_tv).performClick();
        waitFor("total back", () -> text(cart, R.id.item_total_fee_tv).equals("合计：￥138.80"));
        assertEquals("1", texts(rows.getChildAt(1).findViewById(R.id.item_count_tv)));
        assertEquals(1, serverCart().getJSONObject(1).getIntValue("goodsNum"));

        // Checkout passes both selected rows in selectedItems and finishes the cart.
        click(cart, R.id.confirm_btn);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getParcelableArrayListExtra("selectedItems").size());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void editDeletesAndNothingSelectedIsRefused() {
        // Edit mode swaps the menu text, shows delete instead of checkout, and starts with nothing
        // selected, so the total is zero.
        click(cart, R.id.menuView);
        assertEquals("完成", text(cart, R.id.menuView));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.delete_btn).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.confirm_btn).getVisibility());
        totals("全选（0）", "合计：￥0.00");
        confirmDelete();
        waitForToast("请选择商品后再操作!");

        tapRow(0);
        // After deleting row 0 the server keeps one row, and the screen leaves edit mode.
        confirmDelete();
        waitForToast("删除成功！");
        assertEquals(1, serverCart().size());
        assertEquals("编辑", text(cart, R.id.menuView));
        waitFor("one row", () -> rows.getChildCount() == 1);

        // the deleted row is no longer selected: checkout is refused
        ShadowToast.reset();
        click(cart, R.id.confirm_btn);
        waitForToast("请选择商品后再操作!");
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Selecting all in edit mode and deleting empties the server cart, and the screen shows
        // its empty view.
        click(cart, R.id.menuView);
        click(cart, R.id.select_all_cb);
        confirmDelete();
        waitFor("empty cart", () -> cart.findViewById(R.id.cart_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, serverCart().size());
    }
}
