/*
 * Drives the payment screen in Robolectric against a freshly seeded test server. setUp puts goods
 * 3 in the cart, creates an order from that cart row and opens PaymentSelectActivity with the
 * order's number and total, which the tests then read back from the screen. The pay button hands
 * off to WXPayEntryActivity, and WXAPIFactory.setNextPayResult decides what it answers. paidOrders
 * asks the server how many orders are in status 1, to tell whether anything was really paid. Both
 * tests rely on setUp having filled orderNum and pay.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.wxapi.WXPayEntryActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentSelectActivityTest {

    private String orderNum;
    private PaymentSelectActivity pay;

    /** An unpaid order of two 坚果礼包, and the payment screen as OrderConfirmActivity opens it. */
    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        // The goods is posted twice so the order holds two of it. The reply to the second post is
        // read for the cart row, so the total comes to 2 × 19.90 = 39.80, as the first test
        // checks.
        post("/cms/goods/getShopcar.action", "type", 2, "userID", USER_ID, "goodsID", 3);
        JSONObject row = post("/cms/goods/getShopcar.action", "type", 2, "userID", USER_ID, "goodsID", 3).getJSONArray("data").getJSONObject(0);
        JSONObject order = post("/cms/order/createOrder.action", "userID", USER_ID, "goodsCarID", row.get("shopcarID"), "addressID", 3)
                .getJSONObject("data");
        orderNum = order.getString("orderNum");
        // totalPrice goes in as the double the server returned. The screen formats it itself, so
        // 39.8 shows as ￥39.80.
        Intent intent = new Intent().putExtra("orderNo", orderNum).putExtra("totalPrice", order.getDoubleValue("totalPrice"));
        pay = Robolectric.buildActivity(PaymentSelectActivity.class, intent).setup().get();
    }

    /**
     * Counts the orders the server lists under orderStatus 1. It stays 0 until the wxnotify
     * callback marks the order paid.
     */
    private static int paidOrders() {
        return post("/cms/order/getOrderList.action", "userID", USER_ID, "orderStatus", 1).getJSONArray("data").size();
    }

    @Test
    public void weChatAnswersUnpaidAndNothingIsPaid() {
        assertEquals("订单号：" + orderNum, text(pay, R.id.order_no_tv));
        assertEquals("￥39.80", text(pay, R.id.total_price_tv));
        // No pay result is set in this test, and the answer it expects is the cancel toast.
        click(pay, R.id.pay_btn);
        WXPayEntryActivity weChat = waitForNext(pay, WXPayEntryActivity.class);
        waitForToast("您取消了支付");
        // After a cancel only the entry screen closes, and the payment screen stays open.
        assertTrue(weChat.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(0, paidOrders());
    }

    @Test
    public void paidOrderShowsResultThenHome() {
        // buyNum is set to 3 before paying; the tips text checked below is the one the result
        // screen shows for this count.
        PreferenceManager.putInt("buyNum", 3);
        // A result of 0 makes the entry screen report success, so the payment screen finishes and
        // PaymentResultActivity opens.
        WXAPIFactory.setNextPayResult(0);
        click(pay, R.id.pay_btn);
        waitForNext(pay, WXPayEntryActivity.class);
        PaymentResultActivity result = waitForNext(pay, PaymentResultActivity.class);
        assertTrue(pay.isFinishing());
        // the provider's notice makes it paid on the server's side
        post("/cms/order/wxnotify.action", "orderNum", orderNum);
        assertEquals(1, paidOrders());

        assertEquals(View.VISIBLE, result.findViewById(R.id.finish_tips_tv).getVisibility());
        assertEquals("恭喜！你已成为预备店长页面将自动跳转到首页，请扩大您的团队开启新一轮的购物之旅吧！", text(result, R.id.tips_tv));
        // Back is swallowed, since the result screen stays open until its own timer sends it home.
        result.onBackPressed();
        assertFalse(result.isFinishing());
        // Runs three seconds of main-looper time so the delayed start of MainActivity happens,
        // with the clear-top and single-top flags.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }
}
