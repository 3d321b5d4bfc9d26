/*
 * Puts the data count screen's title text, progress bar and web view into the activity's fields
 * and makes the left icon call back() through a debounced listener. unbind clears the three
 * fields; the icon has no field, so nothing is cleared for it.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SAASDataCountActivity$$ViewBinder<T extends com.draletia.vvic.activity.SAASDataCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitleBarTv = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'"), R.id.tv_center, "field 'mTitleBarTv'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'"), R.id.pb_common_wv, "field 'mProgressBar'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.wv, "field 'mWebView'"), R.id.wv, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBarTv = null;
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
