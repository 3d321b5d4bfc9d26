/*
 * Stores the three views that a CollectionCityFilterAdapter.Holder uses, found by id in source.
 * The clickable row container is kept as a plain View with no cast. The text view and the image
 * view are cast to their field types. unbind sets all three fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CollectionCityFilterAdapter$Holder$$ViewBinder<T extends CollectionCityFilterAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_up, "field 'mUpView'");
    target.mUpView = view;
    view = finder.findRequiredView(source, R.id.tv_up, "field 'mUpTv'");
    target.mUpTv = finder.castView(view, R.id.tv_up, "field 'mUpTv'");
    view = finder.findRequiredView(source, R.id.iv_up, "field 'mUpIv'");
    target.mUpIv = finder.castView(view, R.id.iv_up, "field 'mUpIv'");
  }

  @Override 
  public void unbind(T target) {
    target.mUpView = null;
    target.mUpTv = null;
    target.mUpIv = null;
  }
}
