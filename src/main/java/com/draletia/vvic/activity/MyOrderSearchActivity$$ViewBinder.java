/*
 * Connects MyOrderSearchActivity to its inflated layout. bind finds each view by id in source,
 * casts it to the field's type and stores it on the target, then wires click listeners for the
 * delete-history text and the back button. unbind later clears the same fields. Every lookup is
 * required, so bind only works once the layout is already set.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout;
import com.draletia.vvic.R;

public class MyOrderSearchActivity$$ViewBinder<T extends MyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails with the quoted description when the id is missing or the view
        // has the wrong type. A layout that drops one of these ids breaks bind instead of leaving
        // a null field.
        target.mClearIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'"), R.id.iv_clear, "field 'mClearIv'");
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mFocusView = (View) finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.clSearchHistory = (View) finder.findRequiredView(source, R.id.cl_search_history, "field 'clSearchHistory'");
        target.tvHistoryTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_history_title, "field 'tvHistoryTitle'"), R.id.tv_history_title, "field 'tvHistoryTitle'");
        // One lookup serves both the field and the click handler, and the description names both
        // uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_history_del, "field 'tvHistoryDel' and method 'onViewClick'");
        target.tvHistoryDel = (TextView) finder.castView(view, R.id.tv_history_del, "field 'tvHistoryDel'");
        // The debouncing listener drops a click that comes too soon after the previous one and
        // forwards the rest to onViewClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mVVICFoldLayout = (VVICFoldLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.vvic_fold_layout, "field 'mVVICFoldLayout'"), R.id.vvic_fold_layout, "field 'mVVICFoldLayout'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'"
        )).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay on the views.
        target.mClearIv = null;
        target.mSearchEt = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mFocusView = null;
        target.clSearchHistory = null;
        target.tvHistoryTitle = null;
        target.tvHistoryDel = null;
        target.mVVICFoldLayout = null;
    }
}
