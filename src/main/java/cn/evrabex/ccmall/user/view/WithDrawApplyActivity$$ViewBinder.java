/*
 * Wires the withdrawal screen's views into the activity. bind looks up each required view by
 * resource ID and casts it into the matching field. It also sends clicks on the confirm button and
 * on the add-account row to the single onViewClicked handler through debouncing listeners. unbind
 * clears the same six fields, so the activity stops holding the views.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The type parameter lets this binder fill any subclass of the activity; findRequiredView fails
 * with the quoted description if an ID is absent from the inflated layout, so every view listed
 * here must exist there.
 */
public class WithDrawApplyActivity$$ViewBinder<T extends WithDrawApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdraw_account_layout, "field 'withdrawAccountLayout'");
    target.withdrawAccountLayout = (LinearLayout) finder.castView(view, R.id.withdraw_account_layout, "field 'withdrawAccountLayout'");
    view = finder.findRequiredView(source, R.id.withdraw_amount_et, "field 'withdrawAmountEt'");
    target.withdrawAmountEt = (EditText) finder.castView(view, R.id.withdraw_amount_et, "field 'withdrawAmountEt'");
    view = finder.findRequiredView(source, R.id.available_balance_tv, "field 'availableBalanceTv'");
    target.availableBalanceTv = (TextView) finder.castView(view, R.id.available_balance_tv, "field 'availableBalanceTv'");
    // One lookup serves both the field and the click method, so the description names both, and
    // the listener goes on the same view just cast into the field.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_btn, "field 'withdrawConfirmBtn' and method 'onViewClicked'");
    target.withdrawConfirmBtn = (Button) finder.castView(view, R.id.withdraw_confirm_btn, "field 'withdrawConfirmBtn'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap on confirm starts only one password check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_withdraw_account_layout, "field 'addWithdrawAccountLayout' and method 'onViewClicked'");
    target.addWithdrawAccountLayout = (RelativeLayout) finder.castView(view, R.id.add_withdraw_account_layout, "field 'addWithdrawAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_recyclerview, "field 'mMenuRecyclerView'");
    target.mMenuRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.swipe_recyclerview, "field 'mMenuRecyclerView'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.withdrawAccountLayout = null;
    target.withdrawAmountEt = null;
    target.availableBalanceTv = null;
    target.withdrawConfirmBtn = null;
    target.addWithdrawAccountLayout = null;
    target.mMenuRecyclerView = null;
  }
}
