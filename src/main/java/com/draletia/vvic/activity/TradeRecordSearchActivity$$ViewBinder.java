/*
 * Wires TradeRecordSearchActivity's views to its layout. bind looks up four required views by id
 * and casts each into the matching activity field. It also attaches a debounced click listener to
 * the back button that calls back(). unbind sets the four fields to null again; the back listener
 * is left on its view.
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

public class TradeRecordSearchActivity$$ViewBinder<T extends TradeRecordSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is not in the inflated layout, so
    // each of these ids must exist there.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so
    // rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mClearIv = null;
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
