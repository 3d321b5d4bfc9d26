/*
 * Wires each view of a strength record row to the matching field of StrengthRecordAdapter.Holder,
 * finding it by resource id and casting it to the field's declared type. bind does all lookups in
 * one pass over the source view, and unbind sets the same 23 fields back to null so the holder no
 * longer holds its views. The cancel and confirm views also get click listeners that forward to
 * the holder's viewClick, which works out the row from each view's tag. Each lookup carries a
 * description of its field, so a missing or mistyped view is reported by field name.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.draletia.vvic.R;

/**
 * T may be Holder or any subclass of it, and because the fields are assigned directly they must
 * stay visible to this package.
 */
public class StrengthRecordAdapter$Holder$$ViewBinder<T extends StrengthRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a click listener must be attached right after its
    // own lookup, before the next assignment replaces the view.
    View view;
    // The view is first found as a plain View and then cast, so a layout that has the id on the
    // wrong widget type fails with this field's name rather than with a bare ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mContractNumTv'");
    target.mContractNumTv = (TextView) finder.castView(view, R.id.tv_contract_num, "field 'mContractNumTv'");
    view = finder.findRequiredView(source, R.id.tv_contract_state, "field 'mContractStateTv'");
    target.mContractStateTv = (TextView) finder.castView(view, R.id.tv_contract_state, "field 'mContractStateTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'mGiftTv'");
    target.mGiftTv = (TextView) finder.castView(view, R.id.tv_gift, "field 'mGiftTv'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.tv_contract_amount, "field 'mContractAmountTv'");
    target.mContractAmountTv = (TextView) finder.castView(view, R.id.tv_contract_amount, "field 'mContractAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_service_fee, "field 'llServiceFee'");
    target.llServiceFee = (LinearLayout) finder.castView(view, R.id.ll_service_fee, "field 'llServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_cut_down, "field 'mCutDownTv'");
    target.mCutDownTv = (TextView) finder.castView(view, R.id.tv_cut_down, "field 'mCutDownTv'");
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'mServiceFeeTv'");
    target.mServiceFeeTv = (TextView) finder.castView(view, R.id.tv_service_fee, "field 'mServiceFeeTv'");
    view = finder.findRequiredView(source, R.id.ll_value_added_fee, "field 'llValueAddedFee'");
    target.llValueAddedFee = (LinearLayout) finder.castView(view, R.id.ll_value_added_fee, "field 'llValueAddedFee'");
    view = finder.findRequiredView(source, R.id.tv_value_added_fee, "field 'mValueAddedFeeTv'");
    target.mValueAddedFeeTv = (TextView) finder.castView(view, R.id.tv_value_added_fee, "field 'mValueAddedFeeTv'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = (LinearLayout) finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = (LinearLayout) finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.cl_confirm_info, "field 'clConfirmInfo'");
    target.clConfirmInfo = (ConstraintLayout) finder.castView(view, R.id.cl_confirm_info, "field 'clConfirmInfo'");
    // The description names both the field and viewClick because this view also drives the click
    // handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'viewClick'");
    target.mCancelTv = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // A debouncing listener filters rapid repeated clicks, so a quick double tap on cancel should
    // reach viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it; passing the clicked view lets
        // viewClick switch on its id and read its position tag.
        target.viewClick(clicked);
      }
    });
    // Confirm gets the same handling as cancel, and both route to the one viewClick method.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'viewClick'");
    target.mConfirmTv = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mConfirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mProtocolTv'");
    target.mProtocolTv = (TextView) finder.castView(view, R.id.tv_protocol, "field 'mProtocolTv'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLayoutRemark'");
    target.mLayoutRemark = (LinearLayout) finder.castView(view, R.id.ll_remark, "field 'mLayoutRemark'");
    // The countdown area is a CountdownView from the shared UI library, and it is cast to that
    // type so the adapter can call start on it.
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'mCountDownView'");
    target.mCountDownView = (CountdownView) finder.castView(view, R.id.countdown_view, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_tip_1, "field 'mTip1Tv'");
    target.mTip1Tv = (TextView) finder.castView(view, R.id.tv_tip_1, "field 'mTip1Tv'");
    view = finder.findRequiredView(source, R.id.tv_tip_2, "field 'mTip2Tv'");
    target.mTip2Tv = (TextView) finder.castView(view, R.id.tv_tip_2, "field 'mTip2Tv'");
  }

  /**
   * Clears every field that bind set, in the same order; after this the holder must not be bound
   * to data again until bind has run.
   */
  @Override
  public void unbind(T target) {
    target.mContractNumTv = null;
    target.mContractStateTv = null;
    target.mNameTv = null;
    target.mGiftTv = null;
    target.mDateTv = null;
    target.mContractAmountTv = null;
    target.llServiceFee = null;
    target.mCutDownTv = null;
    target.mServiceFeeTv = null;
    target.llValueAddedFee = null;
    target.mValueAddedFeeTv = null;
    target.llDiscount = null;
    target.tvDiscount = null;
    target.llCoupon = null;
    target.tvCoupon = null;
    target.clConfirmInfo = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;
    target.mProtocolTv = null;
    target.mLayoutRemark = null;
    target.mCountDownView = null;
    target.mTip1Tv = null;
    target.mTip2Tv = null;
  }
}
