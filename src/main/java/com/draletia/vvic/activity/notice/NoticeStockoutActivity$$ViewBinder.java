/*
 * Binds three views from the notice screen's layout into NoticeStockoutActivity fields by resource
 * id. Unbinding clears the same fields so the activity no longer holds the views.
 */
package com.draletia.vvic.activity.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NoticeStockoutActivity$$ViewBinder<T extends NoticeStockoutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, the finder raises an error that
   * names the field given in the quoted description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  /**
   * Sets all three fields to null, so any use of them sees null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
