/*
 * Connects the registration screen's layout to its fields. bind looks up each view by resource id
 * in source, casts it to the field's declared type and assigns it to target. It also attaches
 * debounced click listeners that send both the captcha-request and the confirm clicks to the
 * target's single onViewClicked handler. unbind clears the same sixteen fields, so bind must run
 * before the target reads any of them.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class UserRegistryActivity$$ViewBinder<T extends UserRegistryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Right after a lookup it holds the view that
    // the following line casts, or that receives a click listener.
    View view;
    // findRequiredView fails when the id is absent from source, and its quoted description names
    // the missing field in the error.
    view = finder.findRequiredView(source, R.id.phone_icon_iv, "field 'phoneIconIv'");
    target.phoneIconIv = finder.castView(view, R.id.phone_icon_iv, "field 'phoneIconIv'");
    view = finder.findRequiredView(source, R.id.user_phone_number_et, "field 'userPhoneNumberEt'");
    target.userPhoneNumberEt = finder.castView(view, R.id.user_phone_number_et, "field 'userPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.captcha_icon_iv, "field 'captchaIconIv'");
    target.captchaIconIv = finder.castView(view, R.id.captcha_icon_iv, "field 'captchaIconIv'");
    view = finder.findRequiredView(source, R.id.captcha_et, "field 'captchaEt'");
    target.captchaEt = finder.castView(view, R.id.captcha_et, "field 'captchaEt'");
    // The description mentions both the field and the method because this one view feeds a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.get_captcha_tv, "field 'getCaptchaTv' and method 'onViewClicked'");
    target.getCaptchaTv = finder.castView(view, R.id.get_captcha_tv, "field 'getCaptchaTv'");
    // The listener goes on the view just found. DebouncingOnClickListener drops clicks that arrive
    // in quick succession, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.id_icon_iv, "field 'idIconIv'");
    target.idIconIv = finder.castView(view, R.id.id_icon_iv, "field 'idIconIv'");
    view = finder.findRequiredView(source, R.id.id_no_et, "field 'idNoEt'");
    target.idNoEt = finder.castView(view, R.id.id_no_et, "field 'idNoEt'");
    view = finder.findRequiredView(source, R.id.invite_code_icon_iv, "field 'inviteCodeIconIv'");
    target.inviteCodeIconIv = finder.castView(view, R.id.invite_code_icon_iv, "field 'inviteCodeIconIv'");
    view = finder.findRequiredView(source, R.id.invite_code_et, "field 'inviteCodeEt'");
    target.inviteCodeEt = finder.castView(view, R.id.invite_code_et, "field 'inviteCodeEt'");
    view = finder.findRequiredView(source, R.id.password_icon_iv, "field 'passwordIconIv'");
    target.passwordIconIv = finder.castView(view, R.id.password_icon_iv, "field 'passwordIconIv'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.confirm_pass_word_tv, "field 'confirmPassWordTv'");
    target.confirmPassWordTv = finder.castView(view, R.id.confirm_pass_word_tv, "field 'confirmPassWordTv'");
    view = finder.findRequiredView(source, R.id.confirm_password_et, "field 'confirmPasswordEt'");
    target.confirmPasswordEt = finder.castView(view, R.id.confirm_password_et, "field 'confirmPasswordEt'");
    view = finder.findRequiredView(source, R.id.error_tip_info_tv, "field 'errorTipInfoTv'");
    target.errorTipInfoTv = finder.castView(view, R.id.error_tip_info_tv, "field 'errorTipInfoTv'");
    view = finder.findRequiredView(source, R.id.deal_tv, "field 'dealTv'");
    target.dealTv = finder.castView(view, R.id.deal_tv, "field 'dealTv'");
    // confirm_btn has no field in the target. It is looked up only to receive a listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls every field that bind assigned, in the same order. It does not remove the click
   * listeners set on the views.
   */
  @Override
  public void unbind(T target) {
    target.phoneIconIv = null;
    target.userPhoneNumberEt = null;
    target.captchaIconIv = null;
    target.captchaEt = null;
    target.getCaptchaTv = null;
    target.nameEt = null;
    target.idIconIv = null;
    target.idNoEt = null;
    target.inviteCodeIconIv = null;
    target.inviteCodeEt = null;
    target.passwordIconIv = null;
    target.passwordEt = null;
    target.confirmPassWordTv = null;
    target.confirmPasswordEt = null;
    target.errorTipInfoTv = null;
    target.dealTv = null;
  }
}
