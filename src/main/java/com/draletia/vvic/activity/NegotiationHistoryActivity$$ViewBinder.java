/*
 * Connects NegotiationHistoryActivity's bound fields to the views in its layout and sends taps on
 * tv_connect_supplier to the activity's onClick. bind looks up each id as a required view and
 * casts it to the field's type, so a missing id or a mismatched type fails during binding with the
 * quoted description. unbind later clears the four view fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class NegotiationHistoryActivity$$ViewBinder<T extends com.draletia.vvic.activity.NegotiationHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.ll_connect_supplier, "field 'mConnectSupplierLayout'");
    target.mConnectSupplierLayout = finder.castView(view, R.id.ll_connect_supplier, "field 'mConnectSupplierLayout'");
    view = finder.findRequiredView(source, R.id.tv_connect_supplier, "method 'onClick'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // opens the contact options only once.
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
