/*
 * Connects the search activity's fields to views in its layout and wires the back button to the
 * activity's back method. bind must run before those fields are read, and unbind clears the fields
 * afterwards.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopSendSearchActivity$$ViewBinder<T extends ShopSendSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by id and cast to the field's type. The quoted text only
    // names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    // The focus view is stored as a plain View, so no cast is needed.
    target.mFocusView = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps do not
    // call back repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The back button keeps its click listener.
    target.mClearIv = null;
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mFocusView = null;
  }
}
