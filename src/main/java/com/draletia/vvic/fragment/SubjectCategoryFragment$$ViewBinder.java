/*
 * ButterKnife binder for SubjectCategoryFragment. bind looks up the rv_pull_refresh and
 * vvic_state_view views in source and casts them into the target's two fields. unbind sets both
 * fields back to null so the fragment no longer holds those views.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class SubjectCategoryFragment$$ViewBinder<T extends SubjectCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so both
    // views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
