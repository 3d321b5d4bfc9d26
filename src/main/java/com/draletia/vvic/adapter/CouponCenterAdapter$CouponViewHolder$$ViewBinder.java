/*
 * Fills the eleven bound fields of a CouponCenterAdapter.CouponViewHolder from the row's view ids
 * in bind and sets each back to null in unbind. Ten fields are cast to TextView, while
 * view_check_hot is kept as a plain View, so that id may be any view type. CouponViewHolder's
 * constructor attaches click listeners to tvToUes and viewCheckHot right after binding, so both
 * must be set here.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CouponCenterAdapter$CouponViewHolder$$ViewBinder<T extends CouponCenterAdapter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView, so a row layout lacking any of these ids fails when the
    // holder is created, with the field named in the message.
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = (TextView) finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_threshold, "field 'tvThreshold'");
    target.tvThreshold = (TextView) finder.castView(view, R.id.tv_threshold, "field 'tvThreshold'");
    view = finder.findRequiredView(source, R.id.tv_coupon_id, "field 'tvCouponId'");
    target.tvCouponId = (TextView) finder.castView(view, R.id.tv_coupon_id, "field 'tvCouponId'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = (TextView) finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_user_scope, "field 'tvUserScope'");
    target.tvUserScope = (TextView) finder.castView(view, R.id.tv_user_scope, "field 'tvUserScope'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
    target.tvValidity = (TextView) finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
    view = finder.findRequiredView(source, R.id.tv_check_rules, "field 'tvCheckRules'");
    target.tvCheckRules = (TextView) finder.castView(view, R.id.tv_check_rules, "field 'tvCheckRules'");
    view = finder.findRequiredView(source, R.id.tv_use_state, "field 'tvUseState'");
    target.tvUseState = (TextView) finder.castView(view, R.id.tv_use_state, "field 'tvUseState'");
    view = finder.findRequiredView(source, R.id.tv_to_ues, "field 'tvToUes'");
    target.tvToUes = (TextView) finder.castView(view, R.id.tv_to_ues, "field 'tvToUes'");
    view = finder.findRequiredView(source, R.id.view_check_hot, "field 'viewCheckHot'");
    // No castView step is needed here because the field's declared type is View itself.
    target.viewCheckHot = view;
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; the two lists must stay in step when a field is
    // added.
    target.tvCouponType = null;
    target.tvPrice = null;
    target.tvThreshold = null;
    target.tvCouponId = null;
    target.tvCouponName = null;
    target.tvUserScope = null;
    target.tvValidity = null;
    target.tvCheckRules = null;
    target.tvUseState = null;
    target.tvToUes = null;
    target.viewCheckHot = null;
  }
}
