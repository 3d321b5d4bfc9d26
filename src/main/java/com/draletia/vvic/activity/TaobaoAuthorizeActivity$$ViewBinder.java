/*
 * Binds the authorization screen's views to the activity. It looks up four required views by
 * resource id, casts each one and stores it in the matching field of the activity. It also hooks
 * the back arrow to the activity's back method through a debouncing click listener. unbind clears
 * the four fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TaobaoAuthorizeActivity$$ViewBinder<T extends com.draletia.vvic.activity.TaobaoAuthorizeActivity> implements ButterKnife.ViewBinder<T> {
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
    // The back arrow gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVVICStateView = null;
    target.mTitleTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
  }
}
