/*
 * Connects an ApplySendBackPaymentSuccessActivity to its layout by storing the title bar view in
 * mTitleBar and routing clicks on the send-back detail view to onClickAction.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ApplySendBackPaymentSuccessActivity$$ViewBinder<T extends ApplySendBackPaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_view_send_back_detail, "method 'onClickAction'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only mTitleBar is cleared here; the click listener set in bind stays on its view.
    target.mTitleBar = null;
  }
}
