/*
 * Connects LoginActivity's widget fields and click handling to the views of its inflated layout.
 * bind looks up each required view by resource id, casts it to the field's declared type and
 * stores it on the target. It then attaches one click listener to each of four controls, and every
 * listener calls the same onViewClicked method. unbind later clears the stored field references.
 * bind must run before the activity reads any of these fields, because until then they are null.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, and castView throws when the
   * view's class does not match the field type. A layout that lacks any of these ids therefore
   * fails here instead of leaving a field null. The quoted description names the field or method
   * in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_icon_iv, "field 'phoneIconIv'");
    target.phoneIconIv = finder.castView(view, R.id.phone_icon_iv, "field 'phoneIconIv'");
    view = finder.findRequiredView(source, R.id.user_phone_number_et, "field 'userPhoneNumberEt'");
    target.userPhoneNumberEt = finder.castView(view, R.id.user_phone_number_et, "field 'userPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.phone_info_layout, "field 'phoneInfoLayout'");
    target.phoneInfoLayout = finder.castView(view, R.id.phone_info_layout, "field 'phoneInfoLayout'");
    view = finder.findRequiredView(source, R.id.password_icon_iv, "field 'passwordIconIv'");
    target.passwordIconIv = finder.castView(view, R.id.password_icon_iv, "field 'passwordIconIv'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_info_layout, "field 'passwordInfoLayout'");
    target.passwordInfoLayout = finder.castView(view, R.id.password_info_layout, "field 'passwordInfoLayout'");
    view = finder.findRequiredView(source, R.id.captcha_icon_iv, "field 'captchaIconIv'");
    target.captchaIconIv = finder.castView(view, R.id.captcha_icon_iv, "field 'captchaIconIv'");
    view = finder.findRequiredView(source, R.id.captcha_et, "field 'captchaEt'");
    target.captchaEt = finder.castView(view, R.id.captcha_et, "field 'captchaEt'");
    view = finder.findRequiredView(source, R.id.captcha_info_layout, "field 'captchaInfoLayout'");
    target.captchaInfoLayout = finder.castView(view, R.id.captcha_info_layout, "field 'captchaInfoLayout'");
    view = finder.findRequiredView(source, R.id.error_tip_info_tv, "field 'errorTipInfoTv'");
    target.errorTipInfoTv = finder.castView(view, R.id.error_tip_info_tv, "field 'errorTipInfoTv'");
    // The forget-password, confirm, captcha and registry controls all share one handler, so
    // onViewClicked must branch on view.getId(). DebouncingOnClickListener filters rapid repeated
    // clicks before it calls doClick.
    view = finder.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_captcha_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registry_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the ten view fields are cleared here. The click listeners set in bind stay on their views
   * and still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    target.phoneIconIv = null;
    target.userPhoneNumberEt = null;
    target.phoneInfoLayout = null;
    target.passwordIconIv = null;
    target.passwordEt = null;
    target.passwordInfoLayout = null;
    target.captchaIconIv = null;
    target.captchaEt = null;
    target.captchaInfoLayout = null;
    target.errorTipInfoTv = null;
  }
}
