/*
 * Pages order-list fragments, one per integer type in the data list. Each fragment is created with
 * OrderItemFragment.newInstance, and each tab is titled by its type.
 */
package cn.evrabex.ccmall.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.evrabex.ccmall.user.view.OrderItemFragment;
import cn.evrabex.mvp.adapter.CommonFragmentPagerAdapter;

import java.util.List;

public class OrderItemFragmentAdapter extends CommonFragmentPagerAdapter<Integer> {
    public OrderItemFragmentAdapter(FragmentManager fm, List<Integer> mDataList) {
        super(fm, mDataList);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unboxing throws NullPointerException if the list holds null at this position.
        int type = mDataList.get(position);
        String tabName = null;
        // Types 0, 1 and 2 map to the three tab names; any other value leaves tabName null, so
        // that page shows no title.
        switch (type) {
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

    @Override
    protected Fragment initFragment(Integer data) {
        return OrderItemFragment.newInstance(data);
    }
}
