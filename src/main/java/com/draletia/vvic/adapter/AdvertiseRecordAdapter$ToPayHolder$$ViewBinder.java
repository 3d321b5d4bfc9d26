/*
 * Fills the fourteen view fields of a ToPayHolder from its row view, casting each found view to
 * the field's declared type. Every id must be present because findRequiredView fails otherwise.
 * The cancel and confirm views also get debouncing click listeners that forward to the holder's
 * viewClick, which tells them apart by view id. unbind clears every field but leaves those
 * listeners attached to the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class AdvertiseRecordAdapter$ToPayHolder$$ViewBinder<T extends AdvertiseRecordAdapter.ToPayHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mContractNumTv'");
    target.mContractNumTv = finder.castView(view, R.id.tv_contract_num, "field 'mContractNumTv'");
    view = finder.findRequiredView(source, R.id.tv_contract_state, "field 'mContractStateTv'");
    target.mContractStateTv = finder.castView(view, R.id.tv_contract_state, "field 'mContractStateTv'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLayoutRemark'");
    target.mLayoutRemark = finder.castView(view, R.id.ll_remark, "field 'mLayoutRemark'");
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.countdown_view, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_tip_1, "field 'mTip1Tv'");
    target.mTip1Tv = finder.castView(view, R.id.tv_tip_1, "field 'mTip1Tv'");
    view = finder.findRequiredView(source, R.id.tv_tip_2, "field 'mTip2Tv'");
    target.mTip2Tv = finder.castView(view, R.id.tv_tip_2, "field 'mTip2Tv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.ll_container, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.tv_contract_amount, "field 'mContractAmountTv'");
    target.mContractAmountTv = finder.castView(view, R.id.tv_contract_amount, "field 'mContractAmountTv'");
    view = finder.findRequiredView(source, R.id.cl_confirm_info, "field 'clConfirmInfo'");
    target.clConfirmInfo = finder.castView(view, R.id.cl_confirm_info, "field 'clConfirmInfo'");
    // The description names both the field and the method because this one view serves both, and
    // it is the text reported if the id cannot be found.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'viewClick'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches viewClick once. doClick passes on the tapped view, whose id and tag
    // viewClick reads.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.viewClick(p0);
        }
      });
    // Confirm uses the same viewClick handler as cancel, and the handler branches on
    // R.id.tv_confirm.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'viewClick'");
    target.mConfirmTv = finder.castView(view, R.id.tv_confirm, "field 'mConfirmTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mProtocolTv'");
    target.mProtocolTv = finder.castView(view, R.id.tv_protocol, "field 'mProtocolTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields so the holder stops holding the row's views. The click listeners set in
    // bind stay on the views and still call target.
    target.mContractNumTv = null;
    target.mContractStateTv = null;
    target.mLayoutRemark = null;
    target.mCountDownView = null;
    target.llCoupon = null;
    target.tvCoupon = null;
    target.mTip1Tv = null;
    target.mTip2Tv = null;
    target.mLayoutContainer = null;
    target.mContractAmountTv = null;
    target.clConfirmInfo = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;
    target.mProtocolTv = null;
  }
}
