/*
 * Connects the fragment's layout to its fields. bind looks up each view by ID in source, casts it
 * to the field's type and stores it on target. It then attaches click handlers to the two date
 * rows, and both forward to clickAction. unbind clears the same eight fields, so the fragment
 * keeps no view references after its layout is released.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class StockWarehousedFragment$$ViewBinder<T extends StockWarehousedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. If an ID is missing, findRequiredView reports it using
    // the quoted field or method name as its description.
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mStartDateTv'");
    target.mStartDateTv = finder.castView(view, R.id.tv_start_date, "field 'mStartDateTv'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mEndDateTv'");
    target.mEndDateTv = finder.castView(view, R.id.tv_end_date, "field 'mEndDateTv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.ll_group_view, "field 'mGroupLayout'");
    target.mGroupLayout = finder.castView(view, R.id.ll_group_view, "field 'mGroupLayout'");
    view = finder.findRequiredView(source, R.id.tv_group_date, "field 'mGroupDateTv'");
    target.mGroupDateTv = finder.castView(view, R.id.tv_group_date, "field 'mGroupDateTv'");
    view = finder.findRequiredView(source, R.id.tv_group_count, "field 'mGroupCountTv'");
    target.mGroupCountTv = finder.castView(view, R.id.tv_group_count, "field 'mGroupCountTv'");
    view = finder.findRequiredView(source, R.id.tv_group_amount, "field 'mGroupAmountTv'");
    target.mGroupAmountTv = finder.castView(view, R.id.tv_group_amount, "field 'mGroupAmountTv'");
    // Both date rows share one handler. DebouncingOnClickListener filters rapid repeat clicks
    // before it calls doClick.
    view = finder.findRequiredView(source, R.id.rl_start_date, "method 'clickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_date, "method 'clickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the click listeners stay attached to the views
    // themselves.
    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mGroupLayout = null;
    target.mGroupDateTv = null;
    target.mGroupCountTv = null;
    target.mGroupAmountTv = null;
  }
}
