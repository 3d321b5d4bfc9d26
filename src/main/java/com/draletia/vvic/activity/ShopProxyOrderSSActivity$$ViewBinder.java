/*
 * Looks up the activity's views by resource id, assigns them to its annotated fields, and attaches
 * debounced click listeners that forward to the target's onClick and onAccounts methods. The
 * description strings only label the field or method in ButterKnife's error when a required view
 * is missing from the source. unbind clears the stored view references.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopProxyOrderSSActivity$$ViewBinder<T extends ShopProxyOrderSSActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
		target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
		target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
		view = finder.findRequiredView(source, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
		target.mPullToRefreshGridView = finder.castView(view, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
		view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onClick'");
		target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
		// A debounced listener ignores further clicks until the current one has been handled, so a
		// double tap on the clear icon calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_total_count, "field 'mTotalCount'");
		target.mTotalCount = finder.castView(view, R.id.tv_total_count, "field 'mTotalCount'");
		view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
		target.mTotalTv = finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
		// tv_account is only wired to onAccounts and never stored in a field, so unbind has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_account, "method 'onAccounts'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAccounts(v);
			}
		});
	}

	/**
	 * Only the field references are cleared; click listeners set during bind stay attached to
	 * their views.
	 */
	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
		target.mVVICStateView = null;
		target.mSearchEt = null;
		target.mPullToRefreshGridView = null;
		target.mClearIv = null;
		target.mTotalCount = null;
		target.mTotalTv = null;
	}
}
