/*
 * Binds the coupon popup's eight views into the activity's fields by resource id and clears them
 * on unbind. No click handlers are set here; the activity installs its own after binding.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UserCouponDialogActivity$$ViewBinder<T extends UserCouponDialogActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description when an id is missing from source, so
		// every one of these views must exist in the layout; castView then checks each view's
		// type.
		target.ivCoupon = (ImageView)finder.castView(((View)finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'")), R.id.iv_coupon, "field 'ivCoupon'");
		target.ivClose = (ImageView)finder.castView(((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'")), R.id.iv_close, "field 'ivClose'");
		target.llNewUserCoupon = (LinearLayout)finder.castView(((View)finder.findRequiredView(source, R.id.ll_new_user_coupon, "field 'llNewUserCoupon'")), R.id.ll_new_user_coupon, "field 'llNewUserCoupon'");
		target.tvCouponName = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'")), R.id.tv_coupon_name, "field 'tvCouponName'");
		target.tvCouponType = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'")), R.id.tv_coupon_type, "field 'tvCouponType'");
		target.tvAmount = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'")), R.id.tv_amount, "field 'tvAmount'");
		target.tvUserCondition = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_user_condition, "field 'tvUserCondition'")), R.id.tv_user_condition, "field 'tvUserCondition'");
		target.tvPeriodValidity = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_period_validity, "field 'tvPeriodValidity'")), R.id.tv_period_validity, "field 'tvPeriodValidity'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views; reading any of them
		// afterwards yields null.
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
