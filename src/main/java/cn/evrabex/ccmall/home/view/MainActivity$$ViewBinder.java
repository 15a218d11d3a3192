/*
 * Connects MainActivity's layout to its fields and click handlers. bind looks up each view id in
 * the given source and casts it into the matching target field. For clickable ids it attaches a
 * listener that forwards the click to onViewClicked, onMainClick or onSubClick. unbind clears the
 * same fields, so the activity no longer holds its views. bind must run after the layout exists in
 * source, and unbind undoes it for the same target.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

/**
 * The type parameter lets one binder serve MainActivity or a subclass of it. The direct field
 * writes work because the fields are package-private and this class is in the same package.
 */
public class MainActivity$$ViewBinder<T extends cn.evrabex.ccmall.home.view.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a view missing from the layout stops binding at that
   * id, and the quoted field or method name appears in the error text. Ids are processed in a
   * fixed order, so a failure part-way leaves the fields assigned before it already set on target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. This is harmless because each listener captures
    // target, not this variable, and receives the clicked view as its argument.
    View view;
    view = finder.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onViewClicked'");
    target.settingLayout = finder.castView(view, R.id.setting_layout, "field 'settingLayout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, across all such listeners. A quick double tap therefore reaches the
    // activity's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the shared handler can switch on its id to tell the
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = finder.castView(view, R.id.about_layout, "field 'aboutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.left_drawer, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.store_manage_rg, "field 'storeManageRg'");
    target.storeManageRg = finder.castView(view, R.id.store_manage_rg, "field 'storeManageRg'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.home_icon, "field 'homeIcon'");
    target.homeIcon = finder.castView(view, R.id.home_icon, "field 'homeIcon'");
    view = finder.findRequiredView(source, R.id.home_tv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.home_tv, "field 'homeTv'");
    // The four bottom-menu layouts all route to onMainClick, which uses the view id to decide
    // which fragment or screen to show.
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout' and method 'onMainClick'");
    target.homeLayout = finder.castView(view, R.id.home_layout, "field 'homeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_center_iv, "field 'userCenterIv'");
    target.userCenterIv = finder.castView(view, R.id.user_center_iv, "field 'userCenterIv'");
    view = finder.findRequiredView(source, R.id.user_center_tv, "field 'userCenterTv'");
    target.userCenterTv = finder.castView(view, R.id.user_center_tv, "field 'userCenterTv'");
    view = finder.findRequiredView(source, R.id.user_center_layout, "field 'userCenterLayout' and method 'onMainClick'");
    target.userCenterLayout = finder.castView(view, R.id.user_center_layout, "field 'userCenterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_iv, "field 'messageIv'");
    target.messageIv = finder.castView(view, R.id.message_iv, "field 'messageIv'");
    view = finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'");
    target.messageTv = finder.castView(view, R.id.message_tv, "field 'messageTv'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onMainClick'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_manage_iv, "field 'storeManageIv'");
    target.storeManageIv = finder.castView(view, R.id.store_manage_iv, "field 'storeManageIv'");
    view = finder.findRequiredView(source, R.id.store_manage_tv, "field 'storeManageTv'");
    target.storeManageTv = finder.castView(view, R.id.store_manage_tv, "field 'storeManageTv'");
    view = finder.findRequiredView(source, R.id.store_manage_layout, "field 'storeManageLayout' and method 'onMainClick'");
    target.storeManageLayout = finder.castView(view, R.id.store_manage_layout, "field 'storeManageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_rg, "field 'menuRg'");
    target.menuRg = finder.castView(view, R.id.menu_rg, "field 'menuRg'");
    // The profit and withdraw entries share onSubClick, which marks one of the two as selected and
    // opens the matching activity.
    view = finder.findRequiredView(source, R.id.profit_info_tv, "field 'profitInfoTv' and method 'onSubClick'");
    target.profitInfoTv = finder.castView(view, R.id.profit_info_tv, "field 'profitInfoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_info_tv, "field 'withdrawInfoTv' and method 'onSubClick'");
    target.withdrawInfoTv = finder.castView(view, R.id.withdraw_info_tv, "field 'withdrawInfoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    // The return icon gets no field, only a click route to onViewClicked, where it toggles the
    // drawer. For that reason unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.nav_return_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order. The click listeners set in bind are
   * not removed, so the views keep a reference to target through them.
   */
  @Override public void unbind(T target) {
    target.settingLayout = null;
    target.aboutLayout = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.storeManageRg = null;
    target.contentLayout = null;
    target.homeIcon = null;
    target.homeTv = null;
    target.homeLayout = null;
    target.userCenterIv = null;
    target.userCenterTv = null;
    target.userCenterLayout = null;
    target.messageIv = null;
    target.messageTv = null;
    target.messageLayout = null;
    target.storeManageIv = null;
    target.storeManageTv = null;
    target.storeManageLayout = null;
    target.menuRg = null;
    target.profitInfoTv = null;
    target.withdrawInfoTv = null;
  }
}
