/*
 * Binds a service row holder's title, content and action-button text views by finding each
 * required id in the source view and casting it into the matching field. unbind sets all three
 * fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductDetailNewServiceAdapter$ViewHolder$$ViewBinder<T extends com.draletia.vvic.adapter.ProductDetailNewServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * If an id is missing from the row layout, binding fails at this point with the field's name
	 * in the message.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_desc_title, "field 'tvDescTitle'");
		target.tvDescTitle = finder.castView(view, R.id.tv_desc_title, "field 'tvDescTitle'");
		view = finder.findRequiredView(source, R.id.tv_desc_content, "field 'tvDescContent'");
		target.tvDescContent = finder.castView(view, R.id.tv_desc_content, "field 'tvDescContent'");
		view = finder.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition'");
		target.tvDefinition = finder.castView(view, R.id.tv_definition, "field 'tvDefinition'");
	}

	@Override
	public void unbind(T target) {
		target.tvDescTitle = null;
		target.tvDescContent = null;
		target.tvDefinition = null;
	}
}
