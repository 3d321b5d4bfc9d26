/*
 * Connects ChangeOrderNewActivity's widget fields to views in its layout and routes clicks on the
 * submit, cancel and fee-tips views into the activity's onViewClick. bind looks up each required
 * view by id, casts it to the field's type and stores it; unbind nulls the same fields so the
 * activity holds no view references after teardown. The fee-tips view gets only a listener and no
 * field.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ChangeOrderNewActivity$$ViewBinder<T extends ChangeOrderNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, and the quoted description goes
    // into that error, so a layout missing any of these ids fails here at bind time rather than
    // later through a null field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.ll_bottom, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.ll_fee_detail, "field 'mFeeDetailLl'");
    target.mFeeDetailLl = finder.castView(view, R.id.ll_fee_detail, "field 'mFeeDetailLl'");
    view = finder.findRequiredView(source, R.id.tv_paid_amount, "field 'mPaidAmountTv'");
    target.mPaidAmountTv = finder.castView(view, R.id.tv_paid_amount, "field 'mPaidAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_changed_amount, "field 'mChangedAmountTv'");
    target.mChangedAmountTv = finder.castView(view, R.id.tv_changed_amount, "field 'mChangedAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_poundage_amount, "field 'mPoundageAmountTv'");
    target.mPoundageAmountTv = finder.castView(view, R.id.tv_poundage_amount, "field 'mPoundageAmountTv'");
    // This view serves both a field and a click handler, so the description names both uses and an
    // error points at either one.
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'mSubmitOrderTv' and method 'onViewClick'");
    target.mSubmitOrderTv = finder.castView(view, R.id.tv_submit_order, "field 'mSubmitOrderTv'");
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap on submit reaches onViewClick once; onViewClick then tells
    // the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mCancelOrderTv' and method 'onViewClick'");
    target.mCancelOrderTv = finder.castView(view, R.id.tv_cancel_order, "field 'mCancelOrderTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.ll_price, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.tv_price_text, "field 'mPriceTextTv'");
    target.mPriceTextTv = finder.castView(view, R.id.tv_price_text, "field 'mPriceTextTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    // Only a listener is attached here; no field keeps this view, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_poundage_amount_tips, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same thirteen fields that bind filled; the click listeners stay attached to the
    // views themselves.
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mBottomLl = null;
    target.mVVICStateView = null;
    target.mFeeDetailLl = null;
    target.mPaidAmountTv = null;
    target.mChangedAmountTv = null;
    target.mPoundageAmountTv = null;
    target.mSubmitOrderTv = null;
    target.mCancelOrderTv = null;
    target.mPriceLayout = null;
    target.mPriceTextTv = null;
    target.mPriceTv = null;
  }
}
