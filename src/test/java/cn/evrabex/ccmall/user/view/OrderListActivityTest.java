/*
 * Checks the order-list tabs, receipt confirmation and the logistics screen, using orders built on
 * the server by order(). order() adds to the cart, creates the order, then posts the wxnotify
 * callback for status 1 and confirm for status 2. open starts OrderListActivity on a given tab.
 * page finds that tab's fragment by the tag FragmentPagerAdapter gives its pages, and rows waits
 * for the tab's adapter and joins each row's texts into one string. logistics opens a new list on
 * tab 0 each time, so it reads the current server state.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.TestSupport;
import cn.evrabex.ccmall.home.view.LogisTicsActivity;
import cn.evrabex.ccmall.home.view.MainActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void userCenterShowsTheOrdersByTab() {
        // Goods 1, 3 and 2 with statuses 0, 1 and 2. The lists below show them newest first: done,
        // then paid, then unpaid.
        String unpaid = order(1, 0).getString("orderNum");
        String paid = order(3, 1).getString("orderNum");
        String done = order(2, 2).getString("orderNum");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_center_layout);
        click(main, R.id.order_all_layout);
        OrderListActivity list = waitForNext(main, OrderListActivity.class);
        List<String> doneRows = Arrays.asList("订单号：" + done, "蚕丝被 200x230cm ￥169.00 ￥259.00 x1", "合计:￥169.00 查看物流");
        List<String> paidRows = Arrays.asList("订单号：" + paid, "坚果礼包 每日坚果30袋 ￥19.90 ￥29.90 x1", "合计:￥19.90 确认收货 查看物流");
        List<String> all = new ArrayList<>(doneRows);
        all.addAll(paidRows);
        all.addAll(Arrays.asList("订单号：" + unpaid, "护肤礼盒 补水保湿三件套 ￥99.00 ￥139.00 x1", "合计:￥99.00"));
        // Tab 0 holds all three orders, tab 1 only the paid one and tab 2 only the completed one.
        // The unpaid order appears only under tab 0.
        assertEquals(all, rows(list, 0));
        assertEquals(paidRows, rows(list, 1));
        assertEquals(doneRows, rows(list, 2));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.order_type_tab_layout)).getChildAt(0);
        assertEquals("全部 待收货 已完成", texts(tabs));
        // Tapping the third tab also changes the title to that tab's name.
        tabs.getChildAt(2).performClick();
        assertEquals("已完成", text(list, R.id.nav_title_tv));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToCompleted() {
        String paid = order(1, 1).getString("orderNum");
        OrderListActivity list = open(1);
        assertEquals("待收货", text(list, R.id.nav_title_tv));
        // Called only for its wait, so that the row and its button exist before they are looked
        // up.
        rows(list, 1);
        // findViewById returns the first match in the page, which is the button of the only order.
        View receive = page(list, 1).findViewById(R.id.receive_confirm_btn);
        receive.performClick();
        waitForToast("收货成功");
        assertEquals(View.GONE, receive.getVisibility());

        list = open(2);
        assertEquals("已完成", text(list, R.id.nav_title_tv));
        assertEquals(Arrays.asList("订单号：" + paid, "护肤礼盒 补水保湿三件套 ￥99.00 ￥139.00 x1", "合计:￥99.00 查看物流"), rows(list, 2));
        // After confirming receipt, the waiting tab has no rows left.
        assertEquals(0, rows(open(1), 1).size());
    }

    @Test
    public void logisticsShowTheWaybillStateAndTimeline() {
        JSONObject paid = order(1, 1);
        LogisTicsActivity logistics = logistics();
        // The waybill number is "SF" followed by the order number.
        assertEquals("快递单号 : SF" + paid.getString("orderNum"), text(logistics, R.id.order_id_tv));
        assertEquals("快递公司 : 顺丰速运", text(logistics, R.id.message_source_tv));
        assertEquals("已揽收", text(logistics, R.id.order_status_tv));
        ViewGroup timeline = (ViewGroup) logistics.findViewById(R.id.order_linearlayout);
        // A paid order has one timeline entry, and confirming it adds a second entry.
        assertEquals(1, timeline.getChildCount());

        post("/cms/order/confirm.action", "goodsOrderID", paid.getIntValue("orderID"));
        logistics = logistics();
        assertEquals("已签收", text(logistics, R.id.order_status_tv));
        timeline = (ViewGroup) logistics.findViewById(R.id.order_linearlayout);
        assertEquals(2, timeline.getChildCount());
        // the newest entry first, in red with the in-progress marker
        assertEquals("【深圳】已签收", ((TextView) timeline.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        assertEquals(View.VISIBLE, timeline.getChildAt(0).findViewById(R.id.listitem_doing).getVisibility());
        assertEquals(View.GONE, timeline.getChildAt(1).findViewById(R.id.listitem_doing).getVisibility());
    }

    private LogisTicsActivity logistics() {
        OrderListActivity list = open(0);
        rows(list, 0);
        page(list, 0).findViewById(R.id.logistics_confirm_btn).performClick();
        final LogisTicsActivity logistics = waitForNext(list, LogisTicsActivity.class);
        // Waits until the waybill text has arrived, since the screen fills after setup.
        waitFor("logistics", () -> text(logistics, R.id.order_id_tv).startsWith("快递单号"));
        return logistics;
    }

    private static OrderListActivity open(int position) {
        return Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("position", position)).setup().get();
    }

    private static View page(OrderListActivity list, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // tab 1 is found without reaching into the adapter.
        Fragment page = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_item_view_pager + ":" + tab);
        return page.getView();
    }

    /** The texts of each row of the tab, once its orders have come. */
    private static List<String> rows(OrderListActivity list, int tab) {
        final RecyclerView recycler = (RecyclerView) page(list, tab).findViewById(R.id.item_recyclerView);
        // The adapter is set once the tab's orders have come back, which makes it the sign that
        // rows can be read.
        waitFor("orders", () -> recycler.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (View row : TestSupport.rows(recycler)) {
            rows.add(texts(row));
        }
        return rows;
    }

    /**
     * An order of one goods to the seed address, made through the server's own paths: cart add and createOrder;
     * status 1 pays it through the provider's callback wxnotify, 2 also confirms its receipt. Gives its number and id.
     */
    static JSONObject order(int goodsID, int status) {
        JSONObject cart = post("/cms/goods/getShopcar.action", "type", 2, "userID", USER_ID, "goodsID", goodsID);
        // The ordered row is the first one in the cart reply.
        int row = cart.getJSONArray("data").getJSONObject(0).getIntValue("shopcarID");
        JSONObject order = post("/cms/order/createOrder.action", "userID", USER_ID, "addressID", 3, "goodsCarID", row).getJSONObject("data");
        // Status 1 posts the payment callback. Status 2 also confirms receipt, and values above 2
        // act as 2.
        if (status > 0) {
            post("/cms/order/wxnotify.action", "orderNum", order.getString("orderNum"));
        }
        if (status > 1) {
            post("/cms/order/confirm.action", "goodsOrderID", order.getIntValue("orderID"));
        }
        // Gives the createOrder data, whose orderNum and orderID the tests use for texts and the
        // confirm call.
        return order;
    }
}
