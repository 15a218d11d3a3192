/*
 * Binds the friendly_rv RecyclerView of a FriendlyReminderActivity to the view with that id when
 * ButterKnife binds, and clears the field to null on unbind.
 */
package cn.evrabex.ccmall.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class FriendlyReminderActivity$$ViewBinder<T extends cn.evrabex.ccmall.home.view.FriendlyReminderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the inflated layout must contain
    // friendly_rv.
    view = finder.findRequiredView(source, R.id.friendly_rv, "field 'friendly_rv'");
    target.friendly_rv = finder.castView(view, R.id.friendly_rv, "field 'friendly_rv'");
  }

  @Override
  public void unbind(T target) {
    target.friendly_rv = null;
  }
}
