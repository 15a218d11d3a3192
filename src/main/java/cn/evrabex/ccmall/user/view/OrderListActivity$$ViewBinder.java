/*
 * Looks up the order type tab strip and the order pages ViewPager in the activity's layout and
 * casts them into OrderListActivity's two fields; unbind clears both. bind throws if either id is
 * absent or a view has another type.
 */
package cn.evrabex.ccmall.user.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

import com.flyco.tablayout.SlidingTabLayout;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_type_tab_layout, "field 'orderTypeTabLayout'");
    target.orderTypeTabLayout = finder.castView(view, R.id.order_type_tab_layout, "field 'orderTypeTabLayout'");
    view = finder.findRequiredView(source, R.id.order_item_view_pager, "field 'orderItemViewPager'");
    target.orderItemViewPager = finder.castView(view, R.id.order_item_view_pager, "field 'orderItemViewPager'");
  }

  @Override public void unbind(T target) {
    target.orderTypeTabLayout = null;
    target.orderItemViewPager = null;
  }
}
