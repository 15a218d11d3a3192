/*
 * Holds the order list screen: a ViewPager with one OrderItemFragment per entry of orderTypes,
 * linked to a SlidingTabLayout. Both the tab labels and the screen title come from getTabName. The
 * starting page comes from the "position" intent extra.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseFragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：全部订单列表页面
 */

public class OrderListActivity extends BaseFragmentActivity {

    @Bind(R.id.order_type_tab_layout)
    SlidingTabLayout orderTypeTabLayout;
    @Bind(R.id.order_item_view_pager)
    ViewPager orderItemViewPager;

    /**
     * Page types by position; page i shows OrderItemFragment.newInstance(orderTypes.get(i)) and its
     * tab name comes from getTabName. Only 0, 1 and 2 are valid.
     */
    List<Integer> orderTypes;

    @Override
    public int getViewLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("全部订单");
        // Defaults to the first page when the extra is missing; ViewPager clamps values outside
        // 0..2 to the nearest page.
        int position = intent.getIntExtra("position",0);
        orderTypes = new ArrayList<>();
        orderTypes.add(0);
        orderTypes.add(1);
        orderTypes.add(2);

        // A limit of 2 keeps up to two pages on each side of the current one, so with three pages
        // all fragments stay created while swiping.
        orderItemViewPager.setOffscreenPageLimit(2);
        orderItemViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OrderItemFragment.newInstance( orderTypes.get(position));
            }

            @Override
            public int getCount() {
                return orderTypes == null ? 0 : orderTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTabName(position);
            }
        });



        orderItemViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换
                orderItemViewPager.setCurrentItem(position);
                // Example: swiping to page 1 sets the title to "待收货".
                String tabName = getTabName(position);
                setTitle(tabName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter, because the tab strip reads its tab count and titles from the
        // pager's adapter.
        orderTypeTabLayout.setViewPager(orderItemViewPager);
        // Set after the listener is added, so a starting position of 1 or 2 fires onPageSelected
        // and retitles the screen; position 0 is already current, so the title stays "全部订单".
        orderItemViewPager.setCurrentItem(position);

    }

    @Nullable
    private String getTabName(int position) {
        // Stays null for any type other than 0, 1 or 2, and orderTypes.get throws for a position
        // outside the list.
        String tabName = null;

        switch (orderTypes.get(position)){
            case 0:
                tabName = "全部";
                break;
            case 1:
                tabName = "待收货";
                break;
            case 2:
                tabName = "已完成";
                break;
        }
        return tabName;
    }
}
