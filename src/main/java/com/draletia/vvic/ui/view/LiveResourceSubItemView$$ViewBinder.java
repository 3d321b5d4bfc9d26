/*
 * Binds LiveResourceSubItemView's mTitleTv to the tv_title view in the source and fails if that
 * view is missing; unbind sets the field back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LiveResourceSubItemView$$ViewBinder<T extends LiveResourceSubItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
  }
}
