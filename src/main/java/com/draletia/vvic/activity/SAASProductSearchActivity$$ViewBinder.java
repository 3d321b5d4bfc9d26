/*
 * Binds the search screen's clear icon, search field, refreshable list, state view and focus
 * holder into the activity's fields and routes cancel clicks to its cancel method. Unbind nulls
 * those view fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * Each lookup uses findRequiredView, so the layout must contain every id listed here for bind to
 * succeed.
 */
public class SAASProductSearchActivity$$ViewBinder<T extends SAASProductSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mFocusView = view;
        // The cancel view is looked up only to attach the listener, so no field keeps it and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        // The debouncing listener lets rapid repeated taps reach cancel once rather than finishing
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    /**
     * Only the five field references are cleared; the listener set on the cancel view is left in
     * place.
     */
    @Override
    public void unbind(T target) {
        target.mClearIv = null;
        target.mSearchEt = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mFocusView = null;
    }
}
