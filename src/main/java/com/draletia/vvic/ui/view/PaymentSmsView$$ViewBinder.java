/*
 * Binds PaymentSmsView through Butter Knife: bind looks up the code input and six dot views in the
 * source and assigns them to the target's fields, failing if any required view is missing; unbind
 * clears both fields.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PaymentSmsView$$ViewBinder<T extends PaymentSmsView> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_sms, "field 'mSmsEt'");
		target.mSmsEt = finder.castView(view, R.id.et_sms, "field 'mSmsEt'");
		// The list keeps the order view_1 to view_6, which setDotVisible relies on to show dots in
		// sequence.
		target.mDotViewList = ButterKnife.Finder.listOf((View) finder.findRequiredView(source, R.id.view_1, "field 'mDotViewList'"),
				(View) finder.findRequiredView(source, R.id.view_2, "field 'mDotViewList'"),
				(View) finder.findRequiredView(source, R.id.view_3, "field 'mDotViewList'"),
				(View) finder.findRequiredView(source, R.id.view_4, "field 'mDotViewList'"),
				(View) finder.findRequiredView(source, R.id.view_5, "field 'mDotViewList'"),
				(View) finder.findRequiredView(source, R.id.view_6, "field 'mDotViewList'"));
	}

	@Override
	public void unbind(T target) {
		target.mSmsEt = null;
		target.mDotViewList = null;
	}
}
