/*
 * Binds a fabric edit row holder's close icon and its fabric and percentage edit texts by finding
 * each required id in the source view and casting it into the field. unbind nulls all three
 * references.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductFabricEditAdapter$FabricEditAViewHolder$$ViewBinder<T extends com.draletia.vvic.adapter.ProductFabricEditAdapter.FabricEditAViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * A view missing from the layout fails here with the field's name in the error.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
		target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
		view = finder.findRequiredView(source, R.id.et_fabric, "field 'etFabric'");
		target.etFabric = finder.castView(view, R.id.et_fabric, "field 'etFabric'");
		view = finder.findRequiredView(source, R.id.et_percentage, "field 'etPercentage'");
		target.etPercentage = finder.castView(view, R.id.et_percentage, "field 'etPercentage'");
	}

	@Override
	public void unbind(T target) {
		target.ivClose = null;
		target.etFabric = null;
		target.etPercentage = null;
	}
}
