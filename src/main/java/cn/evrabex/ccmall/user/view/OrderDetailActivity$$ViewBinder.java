/*
 * Copies fifteen views from the order detail layout into the matching fields of an
 * OrderDetailActivity, and clears them again on unbind. bind looks up each view by resource id in
 * the source and casts it to the field's type. unbind sets the same fields back to null, so the
 * activity must not touch them after unbind. Both methods have to list the same fields, or a field
 * keeps its view reference after unbind.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

/**
 * The type parameter T lets this binder serve OrderDetailActivity and any subclass, since each
 * assignment only needs the fields declared there.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids stops binding with an
   * exception that names the field in the quoted description. castView then fails the same way if
   * the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup; it only carries each found view to the
    // castView call right after it.
    View view;
    view = finder.findRequiredView(source, R.id.location_icon_iv, "field 'locationIconIv'");
    target.locationIconIv = finder.castView(view, R.id.location_icon_iv, "field 'locationIconIv'");
    view = finder.findRequiredView(source, R.id.user_info_tv, "field 'userInfoTv'");
    target.userInfoTv = finder.castView(view, R.id.user_info_tv, "field 'userInfoTv'");
    view = finder.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv'");
    target.userAddressTv = finder.castView(view, R.id.user_address_tv, "field 'userAddressTv'");
    view = finder.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.addressInfoLayout = finder.castView(view, R.id.address_info_layout, "field 'addressInfoLayout'");
    view = finder.findRequiredView(source, R.id.user_delivery_info_layout, "field 'userDeliveryInfoLayout'");
    target.userDeliveryInfoLayout = finder.castView(view, R.id.user_delivery_info_layout, "field 'userDeliveryInfoLayout'");
    view = finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'");
    target.storeNameTv = finder.castView(view, R.id.store_name_tv, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.order_item_info_layout, "field 'orderItemInfoLayout'");
    target.orderItemInfoLayout = finder.castView(view, R.id.order_item_info_layout, "field 'orderItemInfoLayout'");
    view = finder.findRequiredView(source, R.id.total_price_tv, "field 'totalPriceTv'");
    target.totalPriceTv = finder.castView(view, R.id.total_price_tv, "field 'totalPriceTv'");
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    // The field is declared as TextView, so whatever view sits at order_extra_info_et must be a
    // TextView or a subclass for the cast to pass.
    view = finder.findRequiredView(source, R.id.order_extra_info_et, "field 'orderExtraInfoEt'");
    target.orderExtraInfoEt = finder.castView(view, R.id.order_extra_info_et, "field 'orderExtraInfoEt'");
    view = finder.findRequiredView(source, R.id.order_no_tv, "field 'orderNoTv'");
    target.orderNoTv = finder.castView(view, R.id.order_no_tv, "field 'orderNoTv'");
    view = finder.findRequiredView(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.order_delivery_no_tv, "field 'orderDeliveryNoTv'");
    target.orderDeliveryNoTv = finder.castView(view, R.id.order_delivery_no_tv, "field 'orderDeliveryNoTv'");
    view = finder.findRequiredView(source, R.id.total_label_tv, "field 'totalLabelTv'");
    target.totalLabelTv = finder.castView(view, R.id.total_label_tv, "field 'totalLabelTv'");
    view = finder.findRequiredView(source, R.id.order_total_amount_tv, "field 'orderTotalAmountTv'");
    target.orderTotalAmountTv = finder.castView(view, R.id.order_total_amount_tv, "field 'orderTotalAmountTv'");
  }

  /**
   * The order of nulling does not matter; unbind only drops the references held by the target and
   * does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.locationIconIv = null;
    target.userInfoTv = null;
    target.userAddressTv = null;
    target.addressInfoLayout = null;
    target.userDeliveryInfoLayout = null;
    target.storeNameTv = null;
    target.orderItemInfoLayout = null;
    target.totalPriceTv = null;
    target.labelTv = null;
    target.orderExtraInfoEt = null;
    target.orderNoTv = null;
    target.orderCreateTimeTv = null;
    target.orderDeliveryNoTv = null;
    target.totalLabelTv = null;
    target.orderTotalAmountTv = null;
  }
}
