/*
 * Attaches SettingAlterPwdActivity's annotated fields and click handler to the views of its
 * inflated layout. bind looks up each required view by id and casts it into the matching field.
 * For the verify-code and commit buttons it also installs a debouncing listener that forwards the
 * click to onViewClicked. unbind later clears the six fields so the activity no longer holds
 * references to those views.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class SettingAlterPwdActivity$$ViewBinder<T extends cn.evrabex.ccmall.user.view.SettingAlterPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in activity_setting_alterpwd.
    view = finder.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt'");
    target.phoneNumberEt = finder.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'");
    view = finder.findRequiredView(source, R.id.verify_number_et, "field 'verifyNumberEt'");
    target.verifyNumberEt = finder.castView(view, R.id.verify_number_et, "field 'verifyNumberEt'");
    view = finder.findRequiredView(source, R.id.get_verify_number, "field 'getVerifyNumber' and method 'onViewClicked'");
    target.getVerifyNumber = finder.castView(view, R.id.get_verify_number, "field 'getVerifyNumber'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; both buttons share that handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.old_pwd_et, "field 'oldPwdEt'");
    target.oldPwdEt = finder.castView(view, R.id.old_pwd_et, "field 'oldPwdEt'");
    view = finder.findRequiredView(source, R.id.new_pwd_et, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.new_pwd_et, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.phoneNumberEt = null;
    target.verifyNumberEt = null;
    target.getVerifyNumber = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.commitBtn = null;
  }
}
