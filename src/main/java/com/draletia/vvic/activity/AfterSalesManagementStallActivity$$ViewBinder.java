/*
 * Wires the after-sales stall screen's views into the activity's fields and routes their clicks to
 * the activity's single OnClick handler. bind looks up each required view by id in the source,
 * casts it to the field's type and assigns it. Seven views also get a debouncing click listener
 * that passes the clicked view to target.OnClick, which then switches on the view id. Three of
 * those seven (the filter row, cancel and service) have no field and are wired for clicks only.
 * unbind nulls the twelve fields that bind set.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * Typed on T so the same field assignments work for the activity or any subclass of it.
 */
public class AfterSalesManagementStallActivity$$ViewBinder<T extends AfterSalesManagementStallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so one lookup serves the
        // cast and the setOnClickListener call.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // looked up here must exist in the layout the activity sets before binding.
        target.mFilterTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'"), R.id.tv_filter, "field 'mFilterTv'");
        target.mFilterIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'"), R.id.iv_filter, "field 'mFilterIv'");
        target.mPullRefreshLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_pull_refresh, "field 'mPullRefreshLayout'"), R.id.fl_pull_refresh, "field 'mPullRefreshLayout'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mSelectCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_count, "field 'mSelectCountTv'"), R.id.tv_select_count, "field 'mSelectCountTv'");
        target.mBatchHandleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_batch_handle, "field 'mBatchHandleLayout'"), R.id.ll_batch_handle, "field 'mBatchHandleLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_batch_examine_order, "field 'mBatchExamineTv' and method 'OnClick'");
        target.mBatchExamineTv = (TextView) finder.castView(view, R.id.tv_batch_examine_order, "field 'mBatchExamineTv'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap reaches OnClick once; target is final because the
        // anonymous listener captures it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_all_select, "field 'mAllSelectIv' and method 'OnClick'");
        target.mAllSelectIv = (ImageView) finder.castView(view, R.id.iv_all_select, "field 'mAllSelectIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_all_select, "field 'mAllSelectTv' and method 'OnClick'");
        target.mAllSelectTv = (TextView) finder.castView(view, R.id.tv_all_select, "field 'mAllSelectTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_examine_order, "field 'mExamineOrderTv' and method 'OnClick'");
        target.mExamineOrderTv = (TextView) finder.castView(view, R.id.tv_examine_order, "field 'mExamineOrderTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Only a click is bound here because the activity has no field for the filter row; OnClick
        // tells it apart by its id.
        view = (View) finder.findRequiredView(source, R.id.ll_filter, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_service, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    /**
     * Nulls exactly the twelve fields assigned in bind; the views keep the click listeners set
     * above.
     */
    @Override
    public void unbind(T target) {
        target.mFilterTv = null;
        target.mFilterIv = null;
        target.mPullRefreshLayout = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mTitleBar = null;
        target.mSelectCountTv = null;
        target.mBatchHandleLayout = null;
        target.mBatchExamineTv = null;
        target.mAllSelectIv = null;
        target.mAllSelectTv = null;
        target.mExamineOrderTv = null;
    }
}
