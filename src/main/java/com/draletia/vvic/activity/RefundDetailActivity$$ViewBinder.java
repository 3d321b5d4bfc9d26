/*
 * Binds eight views of RefundDetailActivity to its fields by resource id, and clears those fields
 * again on unbind; each bind step finds a required view, then casts it to the field's type.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the given source, and castView throws
    // when the view's class doesn't match the field, so the layout must hold all eight ids with
    // matching types.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel_num, "field 'mCancelNumTv'");
    target.mCancelNumTv = finder.castView(view, R.id.tv_cancel_num, "field 'mCancelNumTv'");
    view = finder.findRequiredView(source, R.id.tv_refund_total, "field 'mRefundTotalTv'");
    target.mRefundTotalTv = finder.castView(view, R.id.tv_refund_total, "field 'mRefundTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_refund_total_2, "field 'mRefundTotal2Tv'");
    target.mRefundTotal2Tv = finder.castView(view, R.id.tv_refund_total_2, "field 'mRefundTotal2Tv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.ll_fee_container, "field 'mFeeContainerLayout'");
    target.mFeeContainerLayout = finder.castView(view, R.id.ll_fee_container, "field 'mFeeContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so any later use of these fields by the activity
    // gets a NullPointerException.
    target.mTitleBar = null;
    target.mVVICStateView = null;
    target.mOrderNoTv = null;
    target.mCancelNumTv = null;
    target.mRefundTotalTv = null;
    target.mRefundTotal2Tv = null;
    target.mContainerLayout = null;
    target.mFeeContainerLayout = null;
  }
}
