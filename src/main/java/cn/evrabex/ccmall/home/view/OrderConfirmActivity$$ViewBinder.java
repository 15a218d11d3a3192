/*
 * Connects OrderConfirmActivity's view fields to the views of its inflated layout and sends clicks
 * on two of those views to its onViewClicked handler. bind finds each required view in source
 * through the finder, casts it to the field's type and stores it on target. unbind later sets the
 * same fields to null, so the target no longer holds the views. bind has to run after the layout
 * is inflated, because every lookup is required and ButterKnife fails when a required view is
 * missing.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class OrderConfirmActivity$$ViewBinder<T extends cn.evrabex.ccmall.home.view.OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field or method that needs the view, so a failed
   * lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.location_icon_iv, "field 'locationIconIv'");
    target.locationIconIv = finder.castView(view, R.id.location_icon_iv, "field 'locationIconIv'");
    view = finder.findRequiredView(source, R.id.user_info_tv, "field 'userInfoTv'");
    target.userInfoTv = finder.castView(view, R.id.user_info_tv, "field 'userInfoTv'");
    view = finder.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv'");
    target.userAddressTv = finder.castView(view, R.id.user_address_tv, "field 'userAddressTv'");
    view = finder.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.addressInfoLayout = finder.castView(view, R.id.address_info_layout, "field 'addressInfoLayout'");
    view = finder.findRequiredView(source, R.id.empty_user_info_tv, "field 'emptyUserInfoTv'");
    target.emptyUserInfoTv = finder.castView(view, R.id.empty_user_info_tv, "field 'emptyUserInfoTv'");
    // The delivery info layout is both a bound field and a click source, so the same view is
    // stored on the target and then given a listener.
    view = finder.findRequiredView(source, R.id.user_delivery_info_layout, "field 'userDeliveryInfoLayout' and method 'onViewClicked'");
    target.userDeliveryInfoLayout = finder.castView(view, R.id.user_delivery_info_layout, "field 'userDeliveryInfoLayout'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'");
    target.storeNameTv = finder.castView(view, R.id.store_name_tv, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.order_item_info_layout, "field 'orderItemInfoLayout'");
    target.orderItemInfoLayout = finder.castView(view, R.id.order_item_info_layout, "field 'orderItemInfoLayout'");
    view = finder.findRequiredView(source, R.id.total_price_tv, "field 'totalPriceTv'");
    target.totalPriceTv = finder.castView(view, R.id.total_price_tv, "field 'totalPriceTv'");
    view = finder.findRequiredView(source, R.id.order_extra_info_et, "field 'orderExtraInfoEt'");
    target.orderExtraInfoEt = finder.castView(view, R.id.order_extra_info_et, "field 'orderExtraInfoEt'");
    view = finder.findRequiredView(source, R.id.total_fee_tv, "field 'totalFeeTv'");
    target.totalFeeTv = finder.castView(view, R.id.total_fee_tv, "field 'totalFeeTv'");
    // The pay button has no field. It is looked up only to attach the click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay_order_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears, in bind order, each field that bind set. The click listeners stay on their views
   * because no field refers to them.
   */
  @Override public void unbind(T target) {
    target.rl = null;
    target.scrollView = null;
    target.locationIconIv = null;
    target.userInfoTv = null;
    target.userAddressTv = null;
    target.addressInfoLayout = null;
    target.emptyUserInfoTv = null;
    target.userDeliveryInfoLayout = null;
    target.storeNameTv = null;
    target.orderItemInfoLayout = null;
    target.totalPriceTv = null;
    target.orderExtraInfoEt = null;
    target.totalFeeTv = null;
  }
}
