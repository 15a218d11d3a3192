/*
 * Links the menuView click on an AboutMallActivity to its enterMall method. bind finds the view in
 * source and attaches a listener that calls target.enterMall, and unbind has nothing to clear
 * because no fields are assigned.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class AboutMallActivity$$ViewBinder<T extends AboutMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the bound method and is only used in the error ButterKnife
    // raises when the layout has no R.id.menuView.
    view = finder.findRequiredView(source, R.id.menuView, "method 'enterMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMall();
      }
    });
  }


  @Override
  public void unbind(T target) {
  }
}
