/*
 * Wires WithDrawApplyResultActivity's views for ButterKnife. bind looks up four required TextViews
 * in the source and stores them in the target's fields, then gives the confirm button a click
 * listener that calls the target's onViewClicked. unbind clears the same four fields, and bind
 * must run before the activity reads any of them.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class WithDrawApplyResultActivity$$ViewBinder<T extends WithDrawApplyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView turns the found View into the field's TextView type.
    view = finder.findRequiredView(source, R.id.withdraw_finish_tips_tv, "field 'withdrawFinishTipsTv'");
    target.withdrawFinishTipsTv = finder.castView(view, R.id.withdraw_finish_tips_tv, "field 'withdrawFinishTipsTv'");
    view = finder.findRequiredView(source, R.id.account_type_name_tv, "field 'accountTypeNameTv'");
    target.accountTypeNameTv = finder.castView(view, R.id.account_type_name_tv, "field 'accountTypeNameTv'");
    view = finder.findRequiredView(source, R.id.account_no_tv, "field 'accountNoTv'");
    target.accountNoTv = finder.castView(view, R.id.account_no_tv, "field 'accountNoTv'");
    view = finder.findRequiredView(source, R.id.withdraw_amount_tv, "field 'withdrawAmountTv'");
    target.withdrawAmountTv = finder.castView(view, R.id.withdraw_amount_tv, "field 'withdrawAmountTv'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.withdrawFinishTipsTv = null;
    target.accountTypeNameTv = null;
    target.accountNoTv = null;
    target.withdrawAmountTv = null;
  }
}
