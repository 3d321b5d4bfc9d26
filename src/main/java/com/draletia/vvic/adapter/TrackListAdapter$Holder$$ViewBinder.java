/*
 * Looks up the four views of a track list row by resource id and stores them in a
 * TrackListAdapter.Holder's fields, then clears them on unbind. Each lookup uses the finder's
 * required-view call, so a missing id fails at bind time with the quoted field name in the
 * message.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TrackListAdapter$Holder$$ViewBinder<T extends TrackListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    // The line view is stored as a plain View, so unlike the other three it needs no cast.
    target.mLineView = view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.tv_status, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
  }

  /**
   * Drops every reference bind set, so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mStatusIv = null;
    target.mLineView = null;
    target.mStatusTv = null;
    target.mTimeTv = null;
  }
}
