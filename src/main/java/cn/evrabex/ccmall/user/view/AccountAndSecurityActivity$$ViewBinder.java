/*
 * Connects AccountAndSecurityActivity's view fields and click handlers to the views found in a
 * given source. bind looks up each view by ID, casts it into the matching field and attaches
 * debounced click listeners. unbind later clears the five fields.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class AccountAndSecurityActivity$$ViewBinder<T extends AccountAndSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is not in the layout, and the quoted description names the
    // field or method in the resulting error.
    view = finder.findRequiredView(source, R.id.user_account_tv, "field 'userAccountTv'");
    target.userAccountTv = finder.castView(view, R.id.user_account_tv, "field 'userAccountTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.user_id_no_tv, "field 'userIdNoTv'");
    target.userIdNoTv = finder.castView(view, R.id.user_id_no_tv, "field 'userIdNoTv'");
    // The commit button fills a field and also gets a listener, so the same view reference is
    // reused for both before view is reassigned.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'click'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // finished, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.user_account_et, "field 'userAccountEt'");
    target.userAccountEt = finder.castView(view, R.id.user_account_et, "field 'userAccountEt'");
    // The password row is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.update_password_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, while the listeners set in
    // bind stay attached to the views themselves.
    target.userAccountTv = null;
    target.userPhoneTv = null;
    target.userIdNoTv = null;
    target.commitBtn = null;
    target.userAccountEt = null;
  }
}
