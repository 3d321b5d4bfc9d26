/*
 * Binds the activity's title bar, pull-to-refresh grid and state view fields to their layout views
 * by id, casting each to its field type, and clears the fields again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopV2ProductZoneActivity$$ViewBinder<T extends ShopV2ProductZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field text
    // describes the field in that failure.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshStaggeredGridView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets ButterKnife.unbind in the activity's onDestroy drop its view
    // references.
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
