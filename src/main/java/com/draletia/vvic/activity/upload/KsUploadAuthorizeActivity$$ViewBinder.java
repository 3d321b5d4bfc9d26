/*
 * Binds the authorize screen's state view, title text, progress bar and web view container into a
 * KsUploadAuthorizeActivity for ButterKnife. It also wires the left icon to the activity's back
 * method through a debouncing listener. unbind clears the four view fields.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class KsUploadAuthorizeActivity$$ViewBinder<T extends KsUploadAuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_center, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_common_wv, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.fl_container, "field 'mContainerLayout'");
    // The left icon is looked up only to attach its click handler; it is not stored on the
    // activity, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // mContainerLayout may already be null by now, because the activity's onDestroy drops it.
    target.mVVICStateView = null;
    target.mTitleTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
  }
}
