/*
 * Connects the withdrawal account form's views to the activity's annotated fields. bind finds each
 * view by id, casts it into its field, and gives the code button and the submit button debouncing
 * listeners. Both listeners call the same onViewClicked, which tells the two apart by view id.
 * unbind clears the seven field references.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class AddWithDrawAccountActivity$$ViewBinder<T extends AddWithDrawAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.tips_tv, "field 'tipsTv'");
    view = finder.findRequiredView(source, R.id.account_label, "field 'accountLabelTv'");
    target.accountLabelTv = finder.castView(view, R.id.account_label, "field 'accountLabelTv'");
    view = finder.findRequiredView(source, R.id.account_info_et, "field 'accountInfoEt'");
    target.accountInfoEt = finder.castView(view, R.id.account_info_et, "field 'accountInfoEt'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.id_no_et, "field 'idNoEt'");
    target.idNoEt = finder.castView(view, R.id.id_no_et, "field 'idNoEt'");
    view = finder.findRequiredView(source, R.id.captcha_code_et, "field 'captchaCodeEt'");
    target.captchaCodeEt = finder.castView(view, R.id.captcha_code_et, "field 'captchaCodeEt'");
    // The code button is both stored and made clickable, because the countdown later changes its
    // text and enabled state.
    view = finder.findRequiredView(source, R.id.get_captcha_code, "field 'getCaptchaCode' and method 'onViewClicked'");
    target.getCaptchaCode = finder.castView(view, R.id.get_captcha_code, "field 'getCaptchaCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field, only a listener that passes the clicked view so its id can
    // be switched on.
    view = finder.findRequiredView(source, R.id.submit_confirm_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tipsTv = null;
    target.accountLabelTv = null;
    target.accountInfoEt = null;
    target.nameEt = null;
    target.idNoEt = null;
    target.captchaCodeEt = null;
    target.getCaptchaCode = null;
  }
}
