/*
 * Fills a coupon Holder's five text view fields by finding each required view by id in the source
 * and casting it to the field's type: validity time, threshold description, description, name and
 * amount.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductDetailCouponAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.ProductDetailCouponAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup passes its field's name, so a view missing from the layout fails here with an
	 * error naming that field instead of failing later when the field is first used.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_valid_time, "field 'mValidTimeTv'");
		target.mValidTimeTv = finder.castView(view, R.id.tv_valid_time, "field 'mValidTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_threshold_desc, "field 'mThresholdDescTv'");
		target.mThresholdDescTv = finder.castView(view, R.id.tv_threshold_desc, "field 'mThresholdDescTv'");
		view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'");
		target.mDescTv = finder.castView(view, R.id.tv_desc, "field 'mDescTv'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
		target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
		view = finder.findRequiredView(source, R.id.tv_amount, "field 'mAmountTv'");
		target.mAmountTv = finder.castView(view, R.id.tv_amount, "field 'mAmountTv'");
	}

	/**
	 * All five references are cleared, so the holder no longer keeps the row's views alive.
	 */
	@Override
	public void unbind(T target) {
		target.mValidTimeTv = null;
		target.mThresholdDescTv = null;
		target.mDescTv = null;
		target.mNameTv = null;
		target.mAmountTv = null;
	}
}
