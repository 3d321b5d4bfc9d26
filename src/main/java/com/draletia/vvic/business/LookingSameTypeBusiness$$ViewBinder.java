/*
 * Binds the two type tabs of LookingSameTypeBusiness. Each view is stored in its field and also
 * gets a debouncing click handler that calls onTabClick, so one lookup serves both. A missing id
 * fails with the quoted description, and unbind nulls the fields but leaves the click handlers
 * attached.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class LookingSameTypeBusiness$$ViewBinder<T extends LookingSameTypeBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_same, "field 'mSameTv' and method 'onTabClick'");
    target.mSameTv = finder.castView(view, R.id.tv_same, "field 'mSameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mLikeTv' and method 'onTabClick'");
    target.mLikeTv = finder.castView(view, R.id.tv_like, "field 'mLikeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSameTv = null;
    target.mLikeTv = null;
  }
}
