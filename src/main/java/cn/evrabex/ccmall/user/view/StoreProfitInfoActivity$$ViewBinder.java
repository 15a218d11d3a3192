/*
 * Binds StoreProfitInfoActivity's total-profit text view and withdrawal list view by id in bind,
 * and nulls both fields in unbind. There are no click listeners.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class StoreProfitInfoActivity$$ViewBinder<T extends cn.evrabex.ccmall.user.view.StoreProfitInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if activity_store_profit lacks the id.
    view = finder.findRequiredView(source, R.id.store_profit_total_tv, "field 'storeProfitTotalTv'");
    target.storeProfitTotalTv = finder.castView(view, R.id.store_profit_total_tv, "field 'storeProfitTotalTv'");
    view = finder.findRequiredView(source, R.id.withdraw_info_lv, "field 'withdrawInfoLv'");
    target.withdrawInfoLv = finder.castView(view, R.id.withdraw_info_lv, "field 'withdrawInfoLv'");
  }

  @Override
  public void unbind(T target) {
    target.storeProfitTotalTv = null;
    target.withdrawInfoLv = null;
  }
}
