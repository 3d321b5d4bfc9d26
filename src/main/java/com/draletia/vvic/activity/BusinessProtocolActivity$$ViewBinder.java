/*
 * Looks up the activity's title bar, web view, progress bar and agreement text in the given source
 * and stores them in its fields. It also routes clicks on the agreement view to viewClick, and
 * unbind clears those four fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class BusinessProtocolActivity$$ViewBinder<T extends BusinessProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = finder.<WebView>castView(view, R.id.wv_introduce, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.<ProgressBar>castView(view, R.id.pb_wv, "field 'mProgressBar'");
    // The description names both the field and the method because this one view also gets the
    // click listener; findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mAgreementTv' and method 'viewClick'");
    target.mAgreementTv = finder.<TextView>castView(view, R.id.tv_agreement, "field 'mAgreementTv'");
    // The debouncing listener ignores clicks that come too close together, so one tap cannot run
    // viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mAgreementTv = null;
  }
}
