/*
 * Binds PaymentResultActivity's two tip text views from the inflated layout, failing if either is
 * missing. unbind sets both fields to null so the activity no longer holds those views after
 * teardown.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class PaymentResultActivity$$ViewBinder<T extends cn.evrabex.ccmall.home.view.PaymentResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.tips_tv, "field 'tipsTv'");
    view = finder.findRequiredView(source, R.id.finish_tips_tv, "field 'finishTipsTv'");
    target.finishTipsTv = finder.castView(view, R.id.finish_tips_tv, "field 'finishTipsTv'");
  }

  @Override public void unbind(T target) {
    target.tipsTv = null;
    target.finishTipsTv = null;
  }
}
