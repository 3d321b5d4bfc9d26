/*
 * Wires each view field of SendRecordAdapter.Holder to its child view in a row layout, and clears
 * those fields again. bind looks up each id under source through the finder and casts the result
 * to the field's type. unbind nulls the same twelve fields so the holder stops referencing the
 * row's views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SendRecordAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.SendRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView demands the view exist; the quoted description names the target field, so a
    // failed lookup reports which binding was missing.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    // castView takes the same id and description, so a view of the wrong type is reported against
    // this field.
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = finder.castView(view, R.id.tv_order_number, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.tv_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mFeeTv'");
    target.mFeeTv = finder.castView(view, R.id.tv_fee, "field 'mFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_receipt_info, "field 'mReceiptInfoTv'");
    target.mReceiptInfoTv = finder.castView(view, R.id.tv_receipt_info, "field 'mReceiptInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_view_express, "field 'mViewExpressTv'");
    target.mViewExpressTv = finder.castView(view, R.id.tv_view_express, "field 'mViewExpressTv'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mCustomerTv'");
    target.mCustomerTv = finder.castView(view, R.id.tv_customer, "field 'mCustomerTv'");
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'mPayNowTv'");
    target.mPayNowTv = finder.castView(view, R.id.tv_pay_now, "field 'mPayNowTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel_return, "field 'mCancelReturnTv'");
    target.mCancelReturnTv = finder.castView(view, R.id.tv_cancel_return, "field 'mCancelReturnTv'");
  }

  @Override
  public void unbind(T target) {
    // unbind releases every field that bind assigned, so a later bind on the same holder starts
    // from fresh views.
    target.ivSelect = null;
    target.mOrderNumberTv = null;
    target.mOrderStateTv = null;
    target.mContainerLayout = null;
    target.mCountTv = null;
    target.mTotalTv = null;
    target.mFeeTv = null;
    target.mReceiptInfoTv = null;
    target.mViewExpressTv = null;
    target.mCustomerTv = null;
    target.mPayNowTv = null;
    target.mCancelReturnTv = null;
  }
}
