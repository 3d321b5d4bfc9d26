/*
 * Binds and releases the two views the SL stall row holder adds, the tag image and the performance
 * text, after handing the twelve shared fields to the parent binder in both bind and unbind.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneStallAdapter$ZoneStallSLViewHolder$$ViewBinder<T extends NewUserZoneStallAdapter.ZoneStallSLViewHolder> extends NewUserZoneStallAdapter$ZoneStallViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.ivTag = finder.castView(finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
    target.tvPerformance = finder.castView(finder.findRequiredView(source, R.id.tv_performance, "field 'tvPerformance'"), R.id.tv_performance, "field 'tvPerformance'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ivTag = null;
    target.tvPerformance = null;
  }
}
