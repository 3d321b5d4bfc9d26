/*
 * Binds CollectionSearchActivity's views. bind looks up each required view by id in source, casts
 * it into the matching target field, and wires tv_cancel to cancel(). unbind then nulls those same
 * fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class CollectionSearchActivity$$ViewBinder<T extends CollectionSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    // No cast is needed here because mFocusView is declared as a plain View.
    target.mFocusView = view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not run cancel() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set on tv_cancel stays attached and
    // still holds target.
    target.mClearIv = null;
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mFocusView = null;
  }
}
