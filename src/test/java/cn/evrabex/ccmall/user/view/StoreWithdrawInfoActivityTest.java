/*
 * Checks the withdraw-records screen reached from the main drawer. It covers the balance left
 * after two withdrawals, the records newest first with time and amount, and the refusal to
 * withdraw before a withdraw password exists. The withdrawals are made directly on the server
 * before the screen opens.
 */
package cn.evrabex.ccmall.user.view;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.MainActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreWithdrawInfoActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void drawerShowsTheBalanceAndTheWithdrawalsAndRefusesWithoutPassword() {
        post("/cms/user/saveOpenID.action", "userID", USER_ID, "openid", "o-1");
        // Withdrawals of 30 and 12.5 leave ￥57.50, so the balance was 100.00 before them.
        post("/cms/user/deposit.action", "userID", USER_ID, "money", "30");
        post("/cms/user/deposit.action", "userID", USER_ID, "money", "12.5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.store_manage_layout);
        click(main, R.id.withdraw_info_tv);
        StoreWithdrawInfoActivity records = waitForNext(main, StoreWithdrawInfoActivity.class);
        assertEquals("提现记录", text(records, R.id.nav_title_tv));
        waitFor("records", () -> ((ListView) records.findViewById(R.id.withdraw_info_lv)).getAdapter() != null);
        assertEquals("￥57.50", text(records, R.id.store_profit_total_tv));
        List<String> rows = StoreProfitInfoActivityTest.rows((ListView) records.findViewById(R.id.withdraw_info_lv));
        assertEquals(2, rows.size());
        // The newest record comes first, with full date and time and the amount to two decimals.
        assertTrue(rows.get(0), rows.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 12.50"));
        assertTrue(rows.get(1), rows.get(1).endsWith(" 30.00"));

        click(records, R.id.withdraw_btn);
        waitForToast("请先设置提现密码");
        // Running the main looper lets any posted start happen, so the null check below means
        // nothing was started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(records).getNextStartedActivity());
    }
}
