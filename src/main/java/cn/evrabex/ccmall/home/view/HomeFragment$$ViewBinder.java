/*
 * Fills the seven view fields of a HomeFragment from its inflated layout and clears them again.
 * bind looks up each view by id through the Finder, casts it to the field's type, and for
 * buy_layout and next_action_layout also sends clicks through a debouncing listener to the
 * fragment's single onClick. unbind nulls exactly the fields bind set. bind must run after the
 * layout exists and before the fragment reads these fields.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the description Butter Knife reports if this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.buy_icon_iv, "field 'buyIconIv'");
    target.buyIconIv = finder.castView(view, R.id.buy_icon_iv, "field 'buyIconIv'");
    view = finder.findRequiredView(source, R.id.buy_info_tv, "field 'buyInfoTv'");
    target.buyInfoTv = finder.castView(view, R.id.buy_info_tv, "field 'buyInfoTv'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'onClick'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    // Attached to the local view, which at this point still holds buy_layout, so this step must
    // stay right after that lookup. The debouncing base class drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_icon_iv, "field 'nextIconIv'");
    target.nextIconIv = finder.castView(view, R.id.next_icon_iv, "field 'nextIconIv'");
    view = finder.findRequiredView(source, R.id.next_info_tv, "field 'nextInfoTv'");
    target.nextInfoTv = finder.castView(view, R.id.next_info_tv, "field 'nextInfoTv'");
    view = finder.findRequiredView(source, R.id.next_action_layout, "field 'nextActionLayout' and method 'onClick'");
    target.nextActionLayout = finder.castView(view, R.id.next_action_layout, "field 'nextActionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which are released with
   * the layout.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.buyIconIv = null;
    target.buyInfoTv = null;
    target.buyLayout = null;
    target.nextIconIv = null;
    target.nextInfoTv = null;
    target.nextActionLayout = null;
  }
}
