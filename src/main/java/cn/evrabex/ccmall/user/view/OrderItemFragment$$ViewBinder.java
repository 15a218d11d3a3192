/*
 * Finds the item_recyclerView view in the fragment's layout and casts it into
 * OrderItemFragment.recyclerView; unbind sets that field back to null. A missing id or a wrong
 * view type makes bind throw.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;

public class OrderItemFragment$$ViewBinder<T extends OrderItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.item_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
