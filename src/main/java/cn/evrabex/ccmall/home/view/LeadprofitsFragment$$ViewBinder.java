/*
 * Binds the fragment's text view and its two title layouts by resource id. If any id is missing
 * from the layout, binding fails at once with that field's name. On unbind all three fields are
 * set to null, so the fragment stops holding views it no longer displays.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class LeadprofitsFragment$$ViewBinder<T extends LeadprofitsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_store_lv, "field 'itemStoreLv'");
    target.itemStoreLv = finder.castView(view, R.id.item_store_lv, "field 'itemStoreLv'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_layout2, "field 'titleLayout2'");
    target.titleLayout2 = finder.castView(view, R.id.title_layout2, "field 'titleLayout2'");
  }

  /**
   * Clearing here lets the views be released together with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.itemStoreLv = null;
    target.titleLayout = null;
    target.titleLayout2 = null;
  }
}
