/*
 * Binds AdvertiseShowIntroduceActivity's title bar, web view, progress bar and record text view by
 * id. It sends clicks on the record view and the ask-with-account view to viewClick through
 * debounced listeners. Because the lookups are required, a missing id fails during bind. unbind
 * nulls only the four fields.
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

public class AdvertiseShowIntroduceActivity$$ViewBinder<T extends AdvertiseShowIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_introduce, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_wv, "field 'mProgressBar'");
    // tv_record is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mRecordTv' and method 'viewClick'");
    target.mRecordTv = finder.castView(view, R.id.tv_record, "field 'mRecordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    // This view is bound only for its click and is not kept in a field.
    view = finder.findRequiredView(source, R.id.tv_ask_with_account, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mRecordTv = null;
  }
}
