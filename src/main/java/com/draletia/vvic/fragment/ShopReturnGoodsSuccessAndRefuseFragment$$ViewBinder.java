/*
 * Binds the date, count, total, list and state views that ShopReturnGoodsSuccessAndRefuseFragment
 * uses to its fields. Each lookup is required, so a layout missing any of these ids fails at bind
 * time. No click handlers are attached, and unbind nulls the five fields.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class ShopReturnGoodsSuccessAndRefuseFragment$$ViewBinder<T extends ShopReturnGoodsSuccessAndRefuseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    // tv_sale holds the confirmed item count and tv_total holds the amount, despite their field
    // names.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSuccessNumTv'");
    target.mSuccessNumTv = finder.castView(view, R.id.tv_sale, "field 'mSuccessNumTv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mSuccessMoneyTv'");
    target.mSuccessMoneyTv = finder.castView(view, R.id.tv_total, "field 'mSuccessMoneyTv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears every field that bind set, which leaves the fragment without view references.
    target.mDateTv = null;
    target.mSuccessNumTv = null;
    target.mSuccessMoneyTv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
