/*
 * Connects the address form's views to the activity's annotated fields and routes two clicks back
 * into it. bind looks up each view by id in the given source, casts it into the matching field,
 * and gives the region field and the menu view a debouncing listener that calls onClick or
 * saveAddress. unbind clears the six field references.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class AddNewUserAddressActivity$$ViewBinder<T extends AddNewUserAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    // This one view both fills a field and gets a listener, so the same lookup serves both steps.
    view = finder.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv' and method 'onClick'");
    target.userAddressTv = finder.castView(view, R.id.user_address_tv, "field 'userAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_detail_address_tv, "field 'userDetailAddressTv'");
    target.userDetailAddressTv = finder.castView(view, R.id.user_detail_address_tv, "field 'userDetailAddressTv'");
    view = finder.findRequiredView(source, R.id.user_address_info_layout, "field 'userAddressInfoLayout'");
    target.userAddressInfoLayout = finder.castView(view, R.id.user_address_info_layout, "field 'userAddressInfoLayout'");
    view = finder.findRequiredView(source, R.id.item_select_cb, "field 'itemSelectCb'");
    target.itemSelectCb = finder.castView(view, R.id.item_select_cb, "field 'itemSelectCb'");
    // The menu view is looked up only to attach the save listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.menuView, "method 'saveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveAddress();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userAddressTv = null;
    target.userDetailAddressTv = null;
    target.userAddressInfoLayout = null;
    target.itemSelectCb = null;
  }
}
