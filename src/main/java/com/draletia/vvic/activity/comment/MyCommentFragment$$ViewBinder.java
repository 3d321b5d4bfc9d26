/*
 * Binds MyCommentFragment's state view and pull-to-refresh list by ID against the fragment's root
 * view, failing if either one is missing; unbind clears both fields.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class MyCommentFragment$$ViewBinder<T extends com.draletia.vvic.activity.comment.MyCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecyclerView'");
  }

  /**
   * Clearing both references stops the fragment from holding the list and state view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mVVICStateView = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
