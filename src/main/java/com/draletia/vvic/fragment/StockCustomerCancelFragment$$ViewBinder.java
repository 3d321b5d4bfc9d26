/*
 * Connects the fragment's fields to views in its layout and sends clicks to its handler. bind
 * looks up each view by resource id with findRequiredView and casts it to the field's type. The
 * start date, end date and clear icon views also get a DebouncingOnClickListener that forwards to
 * onViewClick. unbind sets every field that bind filled back to null, so the fragment stops
 * holding those views.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StockCustomerCancelFragment$$ViewBinder<T extends StockCustomerCancelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All three clickable views share one onViewClick, which tells them apart by view id. The
        // debouncing listener drops rapid repeated clicks.
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onViewClick'");
        target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onViewClick'");
        target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // These views only need a field, so no listener is attached.
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");

        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");

        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");

        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The field is declared as a plain View, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mFocusView = view;
    }

    @Override
    public void unbind(T target) {
        // Covers exactly the seven fields assigned in bind.
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mFocusView = null;
    }
}
