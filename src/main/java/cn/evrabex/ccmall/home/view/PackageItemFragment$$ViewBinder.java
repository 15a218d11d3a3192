/*
 * Binds PackageItemFragment's single recycler view field from the inflated layout, failing if the
 * view is missing, and clears that field on unbind so the fragment drops its view reference.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class PackageItemFragment$$ViewBinder<T extends cn.evrabex.ccmall.home.view.PackageItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recyclerView, "field 'itemRecyclerView'");
    target.itemRecyclerView = finder.castView(view, R.id.item_recyclerView, "field 'itemRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.itemRecyclerView = null;
  }
}
