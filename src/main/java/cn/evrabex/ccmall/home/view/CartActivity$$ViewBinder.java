/*
 * Binds the cart screen's views to the fields of the activity passed as target, and sends clicks
 * on the delete button, the confirm button and the menu view to that activity's onClick. Each view
 * is looked up by resource id in the source; if an id is missing from the layout, the lookup fails
 * and reports the quoted field or method description. The menu view is only given a listener,
 * because it has no field. unbind nulls the same ten fields so the activity no longer holds its
 * views.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, because every view is cast into its field
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.store_all_cb, "field 'storeAllCb'");
    target.storeAllCb = finder.castView(view, R.id.store_all_cb, "field 'storeAllCb'");
    view = finder.findRequiredView(source, R.id.select_all_cb, "field 'selectAllCb'");
    target.selectAllCb = finder.castView(view, R.id.select_all_cb, "field 'selectAllCb'");
    view = finder.findRequiredView(source, R.id.item_total_fee_tv, "field 'itemTotalFeeTv'");
    target.itemTotalFeeTv = finder.castView(view, R.id.item_total_fee_tv, "field 'itemTotalFeeTv'");
    view = finder.findRequiredView(source, R.id.store_all_layout, "field 'storeAllLayout'");
    target.storeAllLayout = finder.castView(view, R.id.store_all_layout, "field 'storeAllLayout'");
    view = finder.findRequiredView(source, R.id.cart_item_action_layout, "field 'cartItemActionLayout'");
    target.cartItemActionLayout = finder.castView(view, R.id.cart_item_action_layout, "field 'cartItemActionLayout'");
    view = finder.findRequiredView(source, R.id.order_item_lv, "field 'orderItemLv'");
    target.orderItemLv = finder.castView(view, R.id.order_item_lv, "field 'orderItemLv'");
    view = finder.findRequiredView(source, R.id.empty_icon_iv, "field 'emptyIconIv'");
    target.emptyIconIv = finder.castView(view, R.id.empty_icon_iv, "field 'emptyIconIv'");
    view = finder.findRequiredView(source, R.id.cart_empty_view, "field 'cartEmptyView'");
    target.cartEmptyView = finder.castView(view, R.id.cart_empty_view, "field 'cartEmptyView'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap on delete or confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu view has no field, so only the click listener is attached; onClick tells it apart
    // from the other views by R.id.menuView.
    view = finder.findRequiredView(source, R.id.menuView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields bind assigned; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.storeAllCb = null;
    target.selectAllCb = null;
    target.itemTotalFeeTv = null;
    target.storeAllLayout = null;
    target.cartItemActionLayout = null;
    target.orderItemLv = null;
    target.emptyIconIv = null;
    target.cartEmptyView = null;
    target.deleteBtn = null;
    target.confirmBtn = null;
  }
}
