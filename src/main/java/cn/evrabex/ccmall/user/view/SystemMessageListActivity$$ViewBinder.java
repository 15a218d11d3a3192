/*
 * Binds the notification list view of SystemMessageListActivity by id, failing with the
 * 'messageLv' description if the layout lacks it, and clears that field again on unbind.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class SystemMessageListActivity$$ViewBinder<T extends SystemMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_lv, "field 'messageLv'");
    target.messageLv = finder.castView(view, R.id.message_lv, "field 'messageLv'");
  }

  @Override public void unbind(T target) {
    target.messageLv = null;
  }
}
