/*
 * Connects each view field of ShopInfoFragment to its view in the inflated layout and routes two
 * layouts' clicks to the fragment. bind looks up every view by id inside source through the
 * finder, casts it to the field's type and assigns it. For next_store_layout and cart_layout it
 * also attaches a debounced click listener that calls onViewClicked. unbind sets the same
 * twenty-two fields back to null. So bind must run before the fragment reads any field, and after
 * unbind every one of them is null again.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

/**
 * The type parameter lets one binder serve ShopInfoFragment or any subclass, writing straight into
 * its package-visible fields.
 */
public class ShopInfoFragment$$ViewBinder<T extends ShopInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds a view by id, then
    // casts it to the declared type of the field it fills. The quoted text only names that field
    // or method in the error ButterKnife raises when a required view is missing or has the wrong
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.ads_roll_pager, "field 'adsRollPager'");
    target.adsRollPager = finder.castView(view, R.id.ads_roll_pager, "field 'adsRollPager'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.label_icon_iv, "field 'labelIconIv'");
    target.labelIconIv = finder.castView(view, R.id.label_icon_iv, "field 'labelIconIv'");
    view = finder.findRequiredView(source, R.id.label_tv_1, "field 'labelTv1'");
    target.labelTv1 = finder.castView(view, R.id.label_tv_1, "field 'labelTv1'");
    view = finder.findRequiredView(source, R.id.label_one_layout, "field 'labelOneLayout'");
    target.labelOneLayout = finder.castView(view, R.id.label_one_layout, "field 'labelOneLayout'");
    view = finder.findRequiredView(source, R.id.package_type_tab_layout, "field 'packageTypeTabLayout'");
    target.packageTypeTabLayout = finder.castView(view, R.id.package_type_tab_layout, "field 'packageTypeTabLayout'");
    view = finder.findRequiredView(source, R.id.package_item_view_pager, "field 'packageItemViewPager'");
    target.packageItemViewPager = finder.castView(view, R.id.package_item_view_pager, "field 'packageItemViewPager'");
    view = finder.findRequiredView(source, R.id.favorite_label_icon_iv, "field 'favoriteLabelIconIv'");
    target.favoriteLabelIconIv = finder.castView(view, R.id.favorite_label_icon_iv, "field 'favoriteLabelIconIv'");
    view = finder.findRequiredView(source, R.id.favorite_label_tv, "field 'favoriteLabelTv'");
    target.favoriteLabelTv = finder.castView(view, R.id.favorite_label_tv, "field 'favoriteLabelTv'");
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.recommend_type_tab_layout, "field 'recommendTypeTabLayout'");
    target.recommendTypeTabLayout = finder.castView(view, R.id.recommend_type_tab_layout, "field 'recommendTypeTabLayout'");
    view = finder.findRequiredView(source, R.id.item_view_pager, "field 'itemViewPager'");
    target.itemViewPager = finder.castView(view, R.id.item_view_pager, "field 'itemViewPager'");
    view = finder.findRequiredView(source, R.id.next_link_iv, "field 'nextLinkIv'");
    target.nextLinkIv = finder.castView(view, R.id.next_link_iv, "field 'nextLinkIv'");
    view = finder.findRequiredView(source, R.id.buy_info_tv, "field 'buyInfoTv'");
    target.buyInfoTv = finder.castView(view, R.id.buy_info_tv, "field 'buyInfoTv'");
    // This view is both a field and a click source, so the lookup text names both, and the
    // listener goes on the same view object right after the field is set.
    view = finder.findRequiredView(source, R.id.next_store_layout, "field 'nextStoreLayout' and method 'onViewClicked'");
    target.nextStoreLayout = finder.castView(view, R.id.next_store_layout, "field 'nextStoreLayout'");
    // DebouncingOnClickListener ignores a second click that arrives before its reset runs on the
    // main thread, so a quick double tap calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_iv, "field 'cartIv'");
    target.cartIv = finder.castView(view, R.id.cart_iv, "field 'cartIv'");
    view = finder.findRequiredView(source, R.id.item_count_tv, "field 'itemCountTv'");
    target.itemCountTv = finder.castView(view, R.id.item_count_tv, "field 'itemCountTv'");
    view = finder.findRequiredView(source, R.id.cart_icon_count_layout, "field 'cartIconCountLayout'");
    target.cartIconCountLayout = finder.castView(view, R.id.cart_icon_count_layout, "field 'cartIconCountLayout'");
    view = finder.findRequiredView(source, R.id.cart_tv, "field 'cartTv'");
    target.cartTv = finder.castView(view, R.id.cart_tv, "field 'cartTv'");
    // Same pattern as next_store_layout: a field plus a debounced click sent to the shared
    // onViewClicked, which tells the two apart by id.
    view = finder.findRequiredView(source, R.id.cart_layout, "field 'cartLayout' and method 'onViewClicked'");
    target.cartLayout = finder.castView(view, R.id.cart_layout, "field 'cartLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_action_layout, "field 'bottomActionLayout'");
    target.bottomActionLayout = finder.castView(view, R.id.bottom_action_layout, "field 'bottomActionLayout'");
    view = finder.findRequiredView(source, R.id.tv_paomadeng, "field 'tvPaoMaDeng'");
    target.tvPaoMaDeng = finder.castView(view, R.id.tv_paomadeng, "field 'tvPaoMaDeng'");
  }

  /**
   * Only the fragment's references are cleared, so it stops holding the old view tree. The click
   * listeners set in bind stay on those views.
   */
  @Override
  public void unbind(T target) {
    target.adsRollPager = null;
    target.messageLayout = null;
    target.labelIconIv = null;
    target.labelTv1 = null;
    target.labelOneLayout = null;
    target.packageTypeTabLayout = null;
    target.packageItemViewPager = null;
    target.favoriteLabelIconIv = null;
    target.favoriteLabelTv = null;
    target.recommendLayout = null;
    target.recommendTypeTabLayout = null;
    target.itemViewPager = null;
    target.nextLinkIv = null;
    target.buyInfoTv = null;
    target.nextStoreLayout = null;
    target.cartIv = null;
    target.itemCountTv = null;
    target.cartIconCountLayout = null;
    target.cartTv = null;
    target.cartLayout = null;
    target.bottomActionLayout = null;
    target.tvPaoMaDeng = null;
  }
}
