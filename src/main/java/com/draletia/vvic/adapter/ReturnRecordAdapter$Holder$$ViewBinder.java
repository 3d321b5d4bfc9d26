/*
 * Binds the six views of a return-record row to the matching fields of a ReturnRecordAdapter
 * holder, and clears them again. Each view is looked up by resource id through the ButterKnife
 * finder, then cast to the field's type. The quoted field name is passed along so that a missing
 * or mistyped view is reported by name. unbind nulls the same six fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletia.vvic.R;

public class ReturnRecordAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.ReturnRecordAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast into the field; the single view local is reused for every
   * pair.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = (TextView) finder.castView(view, R.id.tv_order_number, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = (TextView) finder.castView(view, R.id.tv_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mDetailTv'");
    target.mDetailTv = (TextView) finder.castView(view, R.id.tv_detail, "field 'mDetailTv'");
    view = finder.findRequiredView(source, R.id.tv_apply_send_back, "field 'mApplySendBackTv'");
    target.mApplySendBackTv = (TextView) finder.castView(view, R.id.tv_apply_send_back, "field 'mApplySendBackTv'");
  }

  /**
   * Drops every reference set in bind, so the holder no longer points at the row's views; this
   * list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.ivSelect = null;
    target.mOrderNumberTv = null;
    target.mOrderStateTv = null;
    target.mContainerLayout = null;
    target.mDetailTv = null;
    target.mApplySendBackTv = null;
  }
}
