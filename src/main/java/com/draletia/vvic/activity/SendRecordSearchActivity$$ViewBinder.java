/*
 * Wires a SendRecordSearchActivity to its layout: each annotated field gets the view with the
 * matching id in source, and a click on the back icon calls back(). findRequiredView looks each id
 * up. castView checks the view's type before the field takes it. unbind clears the fields in the
 * same set.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class SendRecordSearchActivity$$ViewBinder<T extends com.draletia.vvic.activity.SendRecordSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = finder.<ImageView>castView(view, R.id.iv_clear, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.<EditText>castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.<PullToRefreshRecyclerView>castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.<VVICStateView>castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The focus target is held as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    target.mFocusView = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener on the back icon stays attached to that
    // view.
    target.mClearIv = null;
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mFocusView = null;
  }
}
