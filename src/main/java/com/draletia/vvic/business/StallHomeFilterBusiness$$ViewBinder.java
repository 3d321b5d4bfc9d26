/*
 * Wires StallHomeFilterBusiness's seven view fields to views found by id under a root, as a
 * ButterKnife view binder. bind looks up each id as required, so a missing view fails with the
 * field's name in the message, then casts it to the field's type. unbind nulls the same seven
 * fields, which lets the views be released.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallHomeFilterBusiness$$ViewBinder<T extends StallHomeFilterBusiness> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id and assigns the cast view; the order matches the field
   * declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_start_price, "field 'startPriceEt'");
    target.startPriceEt = finder.castView(view, R.id.et_start_price, "field 'startPriceEt'");
    view = finder.findRequiredView(source, R.id.et_end_price, "field 'endPriceEt'");
    target.endPriceEt = finder.castView(view, R.id.et_end_price, "field 'endPriceEt'");
    view = finder.findRequiredView(source, R.id.layout_spam, "field 'spamLayout'");
    target.spamLayout = finder.castView(view, R.id.layout_spam, "field 'spamLayout'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.layout_video, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.layout_size_chart, "field 'sizeChartLayout'");
    target.sizeChartLayout = finder.castView(view, R.id.layout_size_chart, "field 'sizeChartLayout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = finder.castView(view, R.id.tv_clear, "field 'clearTv'");
  }

  /**
   * Must clear exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.startPriceEt = null;
    target.endPriceEt = null;
    target.spamLayout = null;
    target.videoLayout = null;
    target.sizeChartLayout = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
