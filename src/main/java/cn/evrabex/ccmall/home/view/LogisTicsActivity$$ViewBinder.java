/*
 * Binds the six views of LogisTicsActivity by resource id: the goods image, two status labels, the
 * tracking-number label, the container for the tracking rows, and the carrier label. On unbind it
 * clears every one of them.
 */
package cn.evrabex.ccmall.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class LogisTicsActivity$$ViewBinder<T extends LogisTicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair finds the required view by id, failing with the quoted field name if it is absent,
    // and then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.order_image_iv, "field 'orderImageIv'");
    target.orderImageIv = finder.castView(view, R.id.order_image_iv, "field 'orderImageIv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_id_tv, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.order_id_tv, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.order_linearlayout, "field 'orderLinearlayout'");
    target.orderLinearlayout = finder.castView(view, R.id.order_linearlayout, "field 'orderLinearlayout'");
    view = finder.findRequiredView(source, R.id.message_source_tv, "field 'messageSourceTv'");
    target.messageSourceTv = finder.castView(view, R.id.message_source_tv, "field 'messageSourceTv'");
  }

  /**
   * Nulling the references lets the views be released along with the activity's layout.
   */
  @Override public void unbind(T target) {
    target.orderImageIv = null;
    target.statusTv = null;
    target.orderStatusTv = null;
    target.orderIdTv = null;
    target.orderLinearlayout = null;
    target.messageSourceTv = null;
  }
}
