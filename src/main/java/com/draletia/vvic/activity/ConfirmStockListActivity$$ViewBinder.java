/*
 * Wires the confirm-stock screen to its layout: bind finds the title bar, pull-to-refresh list and
 * state view by id, casts them into the activity's fields, and gives the save view a debounced
 * click that calls the activity's onClick. unbind clears those three fields afterwards.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ConfirmStockListActivity$$ViewBinder<T extends com.draletia.vvic.activity.ConfirmStockListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The save view is only looked up for its listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped; the click listener set in bind stays on the view.
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
