/*
 * Connects MyPromotionActivity's header text views, its image and its expandable list to the views
 * of its inflated layout. Each lookup is required and typed, so a missing id or a mismatched view
 * class throws during bind. There is no click handling. The fields must be bound before the
 * promotion reply is displayed.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class MyPromotionActivity$$ViewBinder<T extends MyPromotionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The seven lookups follow the same order as the field declarations. Each one stores the cast
   * view directly on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_order_one, "field 'tvOrderOne'");
    target.tvOrderOne = finder.castView(view, R.id.tv_order_one, "field 'tvOrderOne'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_up_invite_number, "field 'tvUpInviteNumber'");
    target.tvUpInviteNumber = finder.castView(view, R.id.tv_up_invite_number, "field 'tvUpInviteNumber'");
    view = finder.findRequiredView(source, R.id.tv_my_invite_number, "field 'tvMyInviteNumber'");
    target.tvMyInviteNumber = finder.castView(view, R.id.tv_my_invite_number, "field 'tvMyInviteNumber'");
    view = finder.findRequiredView(source, R.id.promotion_lv, "field 'promotionLv'");
    target.promotionLv = finder.castView(view, R.id.promotion_lv, "field 'promotionLv'");
  }

  /**
   * Clears the same seven fields that bind set. Any adapter already attached to promotionLv stays
   * on the list view.
   */
  @Override public void unbind(T target) {
    target.leftImage = null;
    target.tvName = null;
    target.tvOrderOne = null;
    target.tvPhoneNumber = null;
    target.tvUpInviteNumber = null;
    target.tvMyInviteNumber = null;
    target.promotionLv = null;
  }
}
