/*
 * Binds an EntryViewHolder's title text view and its flex entry container by finding each required
 * id in the source view and casting it into the holder's field. unbind sets both fields back to
 * null, so the holder no longer references those views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductCommentEntryAdapter$EntryViewHolder$$ViewBinder<T extends com.draletia.vvic.adapter.ProductCommentEntryAdapter.EntryViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.fl_entry_layout, "field 'flEntryLayout'");
		target.flEntryLayout = finder.castView(view, R.id.fl_entry_layout, "field 'flEntryLayout'");
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.flEntryLayout = null;
	}
}
