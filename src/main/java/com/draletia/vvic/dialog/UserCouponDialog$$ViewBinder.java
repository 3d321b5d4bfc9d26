/*
 * Fills the eight coupon view fields of UserCouponDialog from the inflated layout. Each is a
 * required lookup that fails with the quoted description if the id is absent, and each is then
 * cast to its field type. No click handlers are bound here, because UserCouponDialog attaches its
 * own listeners in the constructor. unbind nulls all eight fields so the dialog no longer refers
 * to the views.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UserCouponDialog$$ViewBinder<T extends UserCouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_coupon,"field 'ivCoupon'");
    target.ivCoupon = (ImageView) finder.castView(view, R.id.iv_coupon,"field 'ivCoupon'");
    view = (View) finder.findRequiredView(source, R.id.iv_close,"field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close,"field 'ivClose'");
    view = (View) finder.findRequiredView(source, R.id.ll_new_user_coupon,"field 'llNewUserCoupon'");
    target.llNewUserCoupon = (LinearLayout) finder.castView(view, R.id.ll_new_user_coupon,"field 'llNewUserCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_coupon_name,"field 'tvCouponName'");
    target.tvCouponName = (TextView) finder.castView(view, R.id.tv_coupon_name,"field 'tvCouponName'");
    view = (View) finder.findRequiredView(source, R.id.tv_coupon_type,"field 'tvCouponType'");
    target.tvCouponType = (TextView) finder.castView(view, R.id.tv_coupon_type,"field 'tvCouponType'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount,"field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount,"field 'tvAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_condition,"field 'tvUserCondition'");
    target.tvUserCondition = (TextView) finder.castView(view, R.id.tv_user_condition,"field 'tvUserCondition'");
    view = (View) finder.findRequiredView(source, R.id.tv_period_validity,"field 'tvPeriodValidity'");
    target.tvPeriodValidity = (TextView) finder.castView(view, R.id.tv_period_validity,"field 'tvPeriodValidity'");
  }

  @Override
  public void unbind(T target) {
    target.ivCoupon = null;
    target.ivClose = null;
    target.llNewUserCoupon = null;
    target.tvCouponName = null;
    target.tvCouponType = null;
    target.tvAmount = null;
    target.tvUserCondition = null;
    target.tvPeriodValidity = null;
  }
}
