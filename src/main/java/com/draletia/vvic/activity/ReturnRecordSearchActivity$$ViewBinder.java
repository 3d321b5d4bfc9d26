/*
 * Connects ReturnRecordSearchActivity to its layout. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target. It also attaches click listeners that
 * forward to the activity's onViewClick and back methods. unbind clears the same view fields so
 * the activity no longer holds its views, but the two listeners stay attached to their views.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ReturnRecordSearchActivity$$ViewBinder<T extends ReturnRecordSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these views must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        // mFocusView and clSearchHistory are declared as plain View, so they are stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mFocusView = view;
        view = finder.findRequiredView(source, R.id.cl_search_history, "field 'clSearchHistory'");
        target.clSearchHistory = view;
        view = finder.findRequiredView(source, R.id.tv_history_title, "field 'tvHistoryTitle'");
        target.tvHistoryTitle = finder.castView(view, R.id.tv_history_title, "field 'tvHistoryTitle'");
        // tv_history_del is both stored in a field and given a click listener; the clicked view is
        // passed on so onViewClick can branch on its id.
        view = finder.findRequiredView(source, R.id.tv_history_del, "field 'tvHistoryDel' and method 'onViewClick'");
        target.tvHistoryDel = finder.castView(view, R.id.tv_history_del, "field 'tvHistoryDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vvic_fold_layout, "field 'mVVICFoldLayout'");
        target.mVVICFoldLayout = finder.castView(view, R.id.vvic_fold_layout, "field 'mVVICFoldLayout'");
        // tv_back only gets a listener and has no field, which is why unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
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
