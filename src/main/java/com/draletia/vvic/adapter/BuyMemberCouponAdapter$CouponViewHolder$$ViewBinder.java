/*
 * Connects a coupon row's two text views to the holder's fields and clears them again. bind looks
 * up each view by id in source and casts it to the field's type, failing with an error that names
 * the field if the view is missing. unbind sets both fields to null so the holder no longer keeps
 * the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BuyMemberCouponAdapter$CouponViewHolder$$ViewBinder<T extends BuyMemberCouponAdapter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
  }

  @Override
  public void unbind(T target) {
    target.tvCouponName = null;
    target.tvCouponAmount = null;
  }
}
