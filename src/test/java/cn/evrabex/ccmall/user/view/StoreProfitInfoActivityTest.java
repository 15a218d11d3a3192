/*
 * Opens the store-profit screen from the main drawer for an inviter. It checks the total and the
 * rows the server computes from his member's paid orders. rows() renders every adapter row without
 * a layout pass and is shared with the withdraw-records test.
 */
package cn.evrabex.ccmall.user.view;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreProfitInfoActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void drawerShowsTheProfitTotalAndItsRowsNewestFirst() {
        // 张三 pays two orders: his inviter 李四 (user 1, one member below him) earns 10% of each
        OrderListActivityTest.order(1, 1);
        // Newest first puts this order's 1.99 before the first order's 9.90. At 10% each, the
        // goods cost 99.00 and 19.90, and the total is 9.90 + 1.99 = 11.89.
        OrderListActivityTest.order(3, 1);
        // Switching the stored user to 1 before the main screen is built shows the inviter's
        // drawer.
        PreferenceManager.putInt("userId", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.store_manage_layout);
        click(main, R.id.profit_info_tv);
        StoreProfitInfoActivity profit = waitForNext(main, StoreProfitInfoActivity.class);
        assertEquals("小店收益", text(profit, R.id.nav_title_tv));
        waitFor("profits", () -> ((ListView) profit.findViewById(R.id.withdraw_info_lv)).getAdapter() != null);
        assertEquals("11.89", text(profit, R.id.store_profit_total_tv));
        // Each row gives today's date, then 1, then the profit to two decimals.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(Arrays.asList(today + " 1 1.99", today + " 1 9.90"), rows((ListView) profit.findViewById(R.id.withdraw_info_lv)));
    }

    /** The texts of every row of the list. */
    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each position, so every
            // row is read, not only those a layout would show.
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }
}
