/*
 * Binds FissionWebViewActivity's title-bar, progress-bar, container and divider views by layout
 * id, and wires the left and right icons to the activity's `back` and `rightClick` methods. `bind`
 * must run after the layout is set, which `initView` does before calling `ButterKnife.bind`.
 * `unbind` drops every reference that `bind` set.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class FissionWebViewActivity$$ViewBinder<T extends FissionWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an error that quotes the description string when the id is
    // absent from the layout, so every view listed here must exist in
    // `activity_fissicon_web_view`.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'");
    target.mTitleBarTv = finder.castView(view, R.id.tv_center, "field 'mTitleBarTv'");
    view = finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_common_wv, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.fl_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mShareIv'");
    target.mShareIv = finder.castView(view, R.id.iv_share, "field 'mShareIv'");
    // One lookup serves both the field and the click handler, so the listener goes on the same
    // view that is stored in `ivRight`.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'rightClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // `DebouncingOnClickListener` drops further clicks until the current one has been handled, so
    // a double tap calls `rightClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The divider field is declared as a plain View, so it is stored without a cast.
    target.viewDivider = view;
  }

  /**
   * Nulls each bound field; after this, any code that touches these views would hit a null
   * reference.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBarTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
    target.mShareIv = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.mTitleBarLayout = null;
    target.viewDivider = null;
  }
}
