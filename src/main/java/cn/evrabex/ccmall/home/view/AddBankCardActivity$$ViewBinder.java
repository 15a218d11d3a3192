/*
 * Connects AddBankCardActivity's five input fields and its submit button to their views, and
 * routes the submit click to onViewClicked. bind finds each required view in source by id, casts
 * it to the field's type and stores it on the target. unbind sets all six fields back to null, so
 * the activity must not touch them after unbinding.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_holder_et, "field 'cardHolderEt'");
    target.cardHolderEt = finder.castView(view, R.id.card_holder_et, "field 'cardHolderEt'");
    view = finder.findRequiredView(source, R.id.card_number_et, "field 'cardNumberEt'");
    target.cardNumberEt = finder.castView(view, R.id.card_number_et, "field 'cardNumberEt'");
    view = finder.findRequiredView(source, R.id.bank_deposit_et, "field 'bankDepositEt'");
    target.bankDepositEt = finder.castView(view, R.id.bank_deposit_et, "field 'bankDepositEt'");
    view = finder.findRequiredView(source, R.id.subbranch_et, "field 'subbranchEt'");
    target.subbranchEt = finder.castView(view, R.id.subbranch_et, "field 'subbranchEt'");
    view = finder.findRequiredView(source, R.id.identity_card_et, "field 'identityCardEt'");
    target.identityCardEt = finder.castView(view, R.id.identity_card_et, "field 'identityCardEt'");
    // One lookup serves both the submitConfirmBtn field and the click listener; the listener
    // passes the clicked view p0 on, and onViewClicked switches on its id.
    view = finder.findRequiredView(source, R.id.submit_confirm_btn, "field 'submitConfirmBtn' and method 'onViewClicked'");
    target.submitConfirmBtn = finder.castView(view, R.id.submit_confirm_btn, "field 'submitConfirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }


  @Override
  public void unbind(T target) {
    target.cardHolderEt = null;
    target.cardNumberEt = null;
    target.bankDepositEt = null;
    target.subbranchEt = null;
    target.identityCardEt = null;
    target.submitConfirmBtn = null;
  }
}
