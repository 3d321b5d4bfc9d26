/*
 * Fills and clears the view fields that only the JX stall row holder adds, on top of the twelve
 * shared ones. bind first lets the parent binder set the shared fields, then finds each of six
 * more ids in the source and casts the view to the field's declared type. unbind clears the
 * parent's fields first and then nulls these six, so the holder no longer points at the row's
 * views.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneStallAdapter$ZoneStallJXViewHolder$$ViewBinder<T extends NewUserZoneStallAdapter.ZoneStallJXViewHolder> extends NewUserZoneStallAdapter$ZoneStallViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.tvPerformance = finder.castView(finder.findRequiredView(source, R.id.tv_performance, "field 'tvPerformance'"), R.id.tv_performance, "field 'tvPerformance'");
    target.tvOnTime = finder.castView(finder.findRequiredView(source, R.id.tv_on_time, "field 'tvOnTime'"), R.id.tv_on_time, "field 'tvOnTime'");
    target.tvReturned = finder.castView(finder.findRequiredView(source, R.id.tv_returned, "field 'tvReturned'"), R.id.tv_returned, "field 'tvReturned'");
    target.ivPerformance = finder.castView(finder.findRequiredView(source, R.id.iv_performance, "field 'ivPerformance'"), R.id.iv_performance, "field 'ivPerformance'");
    target.ivOnTime = finder.castView(finder.findRequiredView(source, R.id.iv_on_time, "field 'ivOnTime'"), R.id.iv_on_time, "field 'ivOnTime'");
    target.ivReturned = finder.castView(finder.findRequiredView(source, R.id.iv_returned, "field 'ivReturned'"), R.id.iv_returned, "field 'ivReturned'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind: the parent's shared fields are cleared before the six JX-only ones.
    super.unbind(target);

    target.tvPerformance = null;
    target.tvOnTime = null;
    target.tvReturned = null;
    target.ivPerformance = null;
    target.ivOnTime = null;
    target.ivReturned = null;
  }
}
