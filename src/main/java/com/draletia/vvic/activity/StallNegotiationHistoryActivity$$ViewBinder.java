/*
 * Binds a StallNegotiationHistoryActivity's views. bind looks up each required view by id and
 * casts it into the matching field. It also attaches a debounced click listener to the
 * connect-supplier text that calls the activity's onClick. unbind clears the four view fields
 * again, and the click listener stays on its view.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallNegotiationHistoryActivity$$ViewBinder<T extends StallNegotiationHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // content view, so the layout must be set before bind runs.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.ll_connect_supplier, "field 'mConnectSupplierLayout'");
    target.mConnectSupplierLayout = finder.castView(view, R.id.ll_connect_supplier, "field 'mConnectSupplierLayout'");
    view = finder.findRequiredView(source, R.id.tv_connect_supplier, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mConnectSupplierLayout = null;
  }
}
