/*
 * Wires a StrengthIntroduceActivity's views to its fields and click handlers. bind looks up each
 * view by resource id in the source through the Finder, casts it to the field's type and stores it
 * on the target. The account row, the record text and the left icon also get a listener that
 * forwards to target.backClick, which then chooses the action by view id. unbind clears each field
 * that bind set, so the target holds no bound views once it returns.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StrengthIntroduceActivity$$ViewBinder<T extends StrengthIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = (RelativeLayout) finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.wv_introduce, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_wv, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb_wv, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mBtnBottomLayout'");
    target.mBtnBottomLayout = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mBtnBottomLayout'");
    // This view is both stored and given a listener, so its description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.ll_account, "field 'mAccountLayout' and method 'backClick'");
    target.mAccountLayout = (LinearLayout) finder.castView(view, R.id.ll_account, "field 'mAccountLayout'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mAccountTv'");
    target.mAccountTv = (TextView) finder.castView(view, R.id.tv_account, "field 'mAccountTv'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mRecordTv' and method 'backClick'");
    target.mRecordTv = (TextView) finder.castView(view, R.id.tv_record, "field 'mRecordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // The left icon is bound only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBarLayout = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mBtnBottomLayout = null;
    target.mAccountLayout = null;
    target.mAccountTv = null;
    target.mRecordTv = null;
  }
}
