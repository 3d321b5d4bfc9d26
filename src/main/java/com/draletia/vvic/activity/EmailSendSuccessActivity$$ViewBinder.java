/*
 * Binds the title bar field of an EmailSendSuccessActivity and routes taps on the to-login view to
 * its goBack method; unbind clears only the field.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class EmailSendSuccessActivity$$ViewBinder<T extends com.draletia.vvic.activity.EmailSendSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_to_login, "method 'goBack'");
    // DebouncingOnClickListener ignores repeated taps that arrive before the main thread runs
    // again, so a quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
