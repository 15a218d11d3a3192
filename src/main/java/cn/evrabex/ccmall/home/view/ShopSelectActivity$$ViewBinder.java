/*
 * Connects ShopSelectActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id through the finder, casts it to the field's type
 * and stores it on the target. It also attaches debouncing click listeners that forward clicks to
 * the target's two onClick overloads. unbind later clears the same fields, so the activity holds
 * no view references once it is unbound.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.evrabex.ccmall.R;

public class ShopSelectActivity$$ViewBinder<T extends ShopSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source layout, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.step_title_tv, "field 'stepTitleTv'");
    target.stepTitleTv = finder.castView(view, R.id.step_title_tv, "field 'stepTitleTv'");
    view = finder.findRequiredView(source, R.id.step_text_tv, "field 'stepTextTv'");
    target.stepTextTv = finder.castView(view, R.id.step_text_tv, "field 'stepTextTv'");
    view = finder.findRequiredView(source, R.id.step_tips_tv, "field 'stepTipsTv'");
    target.stepTipsTv = finder.castView(view, R.id.step_tips_tv, "field 'stepTipsTv'");
    view = finder.findRequiredView(source, R.id.shop_one_rb, "field 'shopOneRb' and method 'onClick'");
    target.shopOneRb = finder.castView(view, R.id.shop_one_rb, "field 'shopOneRb'");
    // The debouncing listener ignores rapid repeated clicks until it re-enables itself. castParam
    // casts the clicked view to LinearLayout, which makes the call resolve to
    // onClick(LinearLayout) rather than onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.shop_two_rb, "field 'shopTwoRb' and method 'onClick'");
    target.shopTwoRb = finder.castView(view, R.id.shop_two_rb, "field 'shopTwoRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.shop_three_rb, "field 'shopThreeRb' and method 'onClick'");
    target.shopThreeRb = finder.castView(view, R.id.shop_three_rb, "field 'shopThreeRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.small_one, "field 'smallOne'");
    target.smallOne = finder.castView(view, R.id.small_one, "field 'smallOne'");
    view = finder.findRequiredView(source, R.id.small_two, "field 'smallTwo'");
    target.smallTwo = finder.castView(view, R.id.small_two, "field 'smallTwo'");
    view = finder.findRequiredView(source, R.id.small_three, "field 'smallThree'");
    target.smallThree = finder.castView(view, R.id.small_three, "field 'smallThree'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    // menuView is looked up only for its click handler and is stored in no field. Passing the raw
    // View selects the onClick(View) overload.
    view = finder.findRequiredView(source, R.id.menuView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the eleven fields assigned in bind. menuView does not appear because bind kept
   * no reference to it, and all listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.stepTitleTv = null;
    target.stepTextTv = null;
    target.stepTipsTv = null;
    target.shopOneRb = null;
    target.shopTwoRb = null;
    target.shopThreeRb = null;
    target.smallOne = null;
    target.smallTwo = null;
    target.smallThree = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
