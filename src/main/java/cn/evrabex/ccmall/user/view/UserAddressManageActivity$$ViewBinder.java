/*
 * Connects the address management layout to UserAddressManageActivity. bind finds the empty-state
 * layout and the address list by id, casts them and stores them in the target's fields. It also
 * sets a debounced click listener on the add-new-address row that calls target.onClick. unbind
 * sets the two fields back to null.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;

public class UserAddressManageActivity$$ViewBinder<T extends UserAddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.address_recyclerView, "field 'addressRecyclerView'");
    target.addressRecyclerView = finder.castView(view, R.id.address_recyclerView, "field 'addressRecyclerView'");
    // The add row is only given a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.add_new_address_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.addressRecyclerView = null;
  }
}
