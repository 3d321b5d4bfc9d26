/*
 * Binds the ten views of one coupon row to the fields of a SubmitSplitOrderCouponAdapter.Holder,
 * and clears those fields again on unbind. ButterKnife calls bind when the holder is built and
 * calls unbind when the holder is released. Each view is looked up by its layout id and cast to
 * the field's widget type. The quoted field name travels with each lookup, so a missing or
 * mistyped view can be reported against the field it was meant for.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SubmitSplitOrderCouponAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.SubmitSplitOrderCouponAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all ten ids with matching widget
   * types. If the layout is missing a view or uses the wrong type, ButterKnife raises an error
   * here instead of leaving a null field that would fail later in onBindViewHolder.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'mTitleLayout'");
    target.mTitleLayout = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'mTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'mUnitTv'");
    target.mUnitTv = (TextView) finder.castView(view, R.id.tv_unit, "field 'mUnitTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_valid_time, "field 'mValidTimeTv'");
    target.mValidTimeTv = (TextView) finder.castView(view, R.id.tv_valid_time, "field 'mValidTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_threshold_desc, "field 'mThresholdDescTv'");
    target.mThresholdDescTv = (TextView) finder.castView(view, R.id.tv_threshold_desc, "field 'mThresholdDescTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'mAmountTv'");
    target.mAmountTv = (TextView) finder.castView(view, R.id.tv_amount, "field 'mAmountTv'");
    view = (View) finder.findRequiredView(source, R.id.rl_bg, "field 'mBgLayout'");
    target.mBgLayout = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'mBgLayout'");
    view = (View) finder.findRequiredView(source, R.id.cb_coupon, "field 'mCouponCb'");
    target.mCouponCb = (CheckBox) finder.castView(view, R.id.cb_coupon, "field 'mCouponCb'");
    view = (View) finder.findRequiredView(source, R.id.tv_not_use, "field 'mNotUseTv'");
    target.mNotUseTv = (TextView) finder.castView(view, R.id.tv_not_use, "field 'mNotUseTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_has_use, "field 'mHasUseTv'");
    target.mHasUseTv = (TextView) finder.castView(view, R.id.tv_has_use, "field 'mHasUseTv'");
  }

  /**
   * Nulls the same ten fields that bind filled, so the holder stops holding references to views of
   * a layout that is gone; the holder must not be bound to data after this.
   */
  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mUnitTv = null;
    target.mValidTimeTv = null;
    target.mThresholdDescTv = null;
    target.mNameTv = null;
    target.mAmountTv = null;
    target.mBgLayout = null;
    target.mCouponCb = null;
    target.mNotUseTv = null;
    target.mHasUseTv = null;
  }
}
