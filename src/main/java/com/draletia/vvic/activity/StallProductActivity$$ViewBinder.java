/*
 * Connects StallProductActivity to its inflated layout. bind looks up each required view in source
 * by id, casts it to the field's type, assigns it to the target, and attaches click listeners that
 * forward to the activity's tabClick and back methods. The two list fields are each built from
 * four views, in a fixed order that the activity indexes by sort constant. unbind clears the view
 * fields so the activity stops holding them after teardown.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class StallProductActivity$$ViewBinder<T extends StallProductActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the given description when the id is absent from the layout,
		// and castView reports the same description when the view has the wrong type, so a layout
		// change surfaces here rather than as a later null.
		target.mPriceIv = (ImageView) finder.castView((View) finder.findRequiredView(
				source, R.id.iv_price, "field 'mPriceIv'"),
				R.id.iv_price, "field 'mPriceIv'");
		target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(
				(View) finder.findRequiredView(source, R.id.rv_pull_refresh,
						"field 'mPullToRefreshRecyclerView'"),
				R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
		target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(
				source, R.id.vvic_state_view, "field 'mVVICStateView'"),
				R.id.vvic_state_view, "field 'mVVICStateView'");
		// The field is typed View, so no cast step is needed.
		target.mToTopView = (View) finder.findRequiredView(source, R.id.list_to_top,
				"field 'mToTopView'");
		target.mInputTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_input, "field 'mInputTv'"),
				R.id.tv_input, "field 'mInputTv'");
		// All five tab rows, the search row included, forward to tabClick, which tells them apart
		// by view id; the one local variable is reused for each lookup.
		View view = (View) finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'");
		// DebouncingOnClickListener suppresses rapid repeat clicks before they reach the target
		// method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tabClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_new, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tabClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_price, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tabClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_sale, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tabClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_search, "method 'tabClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tabClick(v);
			}
		});
		// The back arrow and the phone icon both go to back, which finishes on iv_left and shows
		// contact options on iv_tel.
		view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_tel, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back(v);
			}
		});
		// The order is default, new, price, sale, which equals SORT_DEFAULT through SORT_SALE
		// minus one; updateTabs uses that as the list index.
		target.mViewList = finder.listOf((View) finder.findRequiredView(source,
				R.id.view_default, "field 'mViewList'"), (View) finder.findRequiredView(source,
				R.id.view_new, "field 'mViewList'"), (View) finder.findRequiredView(source,
				R.id.view_price, "field 'mViewList'"), (View) finder.findRequiredView(
				source, R.id.view_sale, "field 'mViewList'"));
		target.mTextViewList = finder.listOf((TextView) finder.findRequiredView(source,
				R.id.tv_default, "field 'mTextViewList'"), (TextView) finder.findRequiredView(
				source, R.id.tv_new, "field 'mTextViewList'"),
				(TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViewList'"
				), (TextView) finder.findRequiredView(source, R.id.tv_sale, "field 'mTextViewList'"
				));
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay attached to their views.
		target.mPriceIv = null;
		target.mPullToRefreshRecyclerView = null;
		target.mVVICStateView = null;
		target.mToTopView = null;
		target.mInputTv = null;
		target.mViewList = null;
		target.mTextViewList = null;
	}
}
