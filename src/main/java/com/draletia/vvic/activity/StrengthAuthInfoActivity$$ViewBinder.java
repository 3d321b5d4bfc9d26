/*
 * Connects StrengthAuthInfoActivity's ButterKnife-annotated views and its back click to the
 * inflated layout.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StrengthAuthInfoActivity$$ViewBinder<T extends StrengthAuthInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // in that error.
    target.mTitleBarTv = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'"), R.id.tv_center, "field 'mTitleBarTv'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'"), R.id.pb_common_wv, "field 'mProgressBar'");
    target.mContainerLayout = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'"), R.id.fl_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    // The debouncing listener drops rapid repeat taps, so back() is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The back listener stays on the view.
    target.mTitleBarTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
  }
}
