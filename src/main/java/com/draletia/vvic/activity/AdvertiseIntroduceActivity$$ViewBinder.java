/*
 * Binds the advertising introduction screen to its layout: bind finds each required view by id in
 * source, casts it to the field's type and assigns it to the target activity, and unbind nulls
 * those fields. The ask-no-account view is not stored; it only gets a debouncing listener that
 * forwards taps to viewClick, where the protocol check and account opening happen. Any id missing
 * from the layout makes bind fail with the quoted description.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AdvertiseIntroduceActivity$$ViewBinder<T extends AdvertiseIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_introduce, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_wv, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_account, "field 'mLayoutAccount'");
    target.mLayoutAccount = finder.castView(view, R.id.ll_account, "field 'mLayoutAccount'");
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mProtocolCb'");
    target.mProtocolCb = finder.castView(view, R.id.cb_protocol, "field 'mProtocolCb'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mProtocolTv'");
    target.mProtocolTv = finder.castView(view, R.id.tv_protocol, "field 'mProtocolTv'");
    // No field is bound here, only the click; the description names the method in the error if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.tv_ask_no_account, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * The click listener on the ask-no-account view is left in place; only the six fields are
   * cleared.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mLayoutAccount = null;
    target.mProtocolCb = null;
    target.mProtocolTv = null;
  }
}
