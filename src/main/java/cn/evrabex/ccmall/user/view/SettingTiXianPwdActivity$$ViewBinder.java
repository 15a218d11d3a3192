/*
 * Attaches SettingTiXianPwdActivity's annotated fields and onclick handler to the views of its
 * layout. bind finds each required view by id, casts it into its field, and installs debouncing
 * listeners on the verify-code and commit buttons that forward to onclick. unbind clears the six
 * fields afterward.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class SettingTiXianPwdActivity$$ViewBinder<T extends cn.evrabex.ccmall.user.view.SettingTiXianPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number_et, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.verify_number_et, "field 'verifyNumber'");
    target.verifyNumber = finder.castView(view, R.id.verify_number_et, "field 'verifyNumber'");
    view = finder.findRequiredView(source, R.id.setting_pwd_et, "field 'settingPwd'");
    target.settingPwd = finder.castView(view, R.id.setting_pwd_et, "field 'settingPwd'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_et, "field 'confirmPwd'");
    target.confirmPwd = finder.castView(view, R.id.confirm_pwd_et, "field 'confirmPwd'");
    // This view is both stored in a field and given a listener. DebouncingOnClickListener
    // collapses rapid repeated taps into a single onclick call.
    view = finder.findRequiredView(source, R.id.get_verify_number, "field 'getVerifyNumber' and method 'onclick'");
    target.getVerifyNumber = finder.castView(view, R.id.get_verify_number, "field 'getVerifyNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    // commit_btn gets a listener but no field, so unbind has no reference to clear for it.
    view = finder.findRequiredView(source, R.id.commit_btn, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners remain on their views.
    target.phoneNumber = null;
    target.verifyNumber = null;
    target.settingPwd = null;
    target.confirmPwd = null;
    target.getVerifyNumber = null;
    target.title = null;
  }
}
