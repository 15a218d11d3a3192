/*
 * Binds the two invite-code text views of InviteMemberActivity by resource id when the activity is
 * bound, and clears both references on unbind.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class InviteMemberActivity$$ViewBinder<T extends InviteMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, so a missing
    // view is reported at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.invite_code_one_tv, "field 'inviteCodeOneTv'");
    target.inviteCodeOneTv = finder.castView(view, R.id.invite_code_one_tv, "field 'inviteCodeOneTv'");
    view = finder.findRequiredView(source, R.id.invite_code_two_tv, "field 'inviteCodeTwoTv'");
    target.inviteCodeTwoTv = finder.castView(view, R.id.invite_code_two_tv, "field 'inviteCodeTwoTv'");
  }

  @Override public void unbind(T target) {
    target.inviteCodeOneTv = null;
    target.inviteCodeTwoTv = null;
  }
}
