/*
 * Binds the filter bar, the pull-to-refresh list and the state view of the FindFactoryFragment
 * layout to its fields by id, and clears them on unbind.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class FindFactoryFragment$$ViewBinder<T extends FindFactoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_filter_bar, "field 'mFilterBarView'");
    // The filter bar field is typed as plain View, so no cast is needed, unlike the other two.
    target.mFilterBarView = view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mFilterBarView = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
