/*
 * Binds the nine view fields of StockWaitingFragment from its layout and clears them again. bind
 * looks up each view by id in the given source through the finder and casts it to the field's
 * type; the quoted text names the field in the finder's error report. The clear icon also gets a
 * debouncing click listener that forwards to the fragment's onViewClick. unbind sets the same nine
 * fields back to null, so the fragment must not touch them after that call.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StockWaitingFragment$$ViewBinder<T extends StockWaitingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        // The description names both the field and the click method, because this one view is also
        // wired to onViewClick just below.
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        // DebouncingOnClickListener passes clicks to doClick and drops rapid repeat clicks, so
        // onViewClick does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The field is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mFocusView = view;
        view = finder.findRequiredView(source, R.id.stock_waiting_tv_tips, "field 'mTipsView'");
        target.mTipsView = finder.castView(view, R.id.stock_waiting_tv_tips, "field 'mTipsView'");
        view = finder.findRequiredView(source, R.id.tv_print, "field 'mPrintTv'");
        target.mPrintTv = finder.castView(view, R.id.tv_print, "field 'mPrintTv'");
        view = finder.findRequiredView(source, R.id.iv_check_all, "field 'mCheckAllIv'");
        target.mCheckAllIv = finder.castView(view, R.id.iv_check_all, "field 'mCheckAllIv'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.rl_bottom, "field 'mBottomLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mFocusView = null;
        target.mTipsView = null;
        target.mPrintTv = null;
        target.mCheckAllIv = null;
        target.mBottomLayout = null;
    }
}
