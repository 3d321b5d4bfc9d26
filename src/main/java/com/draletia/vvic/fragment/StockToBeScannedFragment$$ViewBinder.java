/*
 * Fills the view fields of a StockToBeScannedFragment from a root view and wires its buttons, then
 * clears those fields again. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. Four of the text views also get a click listener that
 * forwards to the target's clickAction, which tells them apart by view id. unbind nulls the same
 * eleven fields that bind set, so it must only run after bind and before the views are dropped.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StockToBeScannedFragment$$ViewBinder<T extends StockToBeScannedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, and for buttons also the method, so a missing
        // view or a failed cast reports which member could not be bound.
        view = finder.findRequiredView(source, R.id.ll_tips, "field 'mTipsLayout'");
        target.mTipsLayout = finder.castView(view, R.id.ll_tips, "field 'mTipsLayout'");
        view = finder.findRequiredView(source, R.id.iv_tips, "field 'mTipsIv'");
        target.mTipsIv = finder.castView(view, R.id.iv_tips, "field 'mTipsIv'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'");
        target.mNoticeTv = finder.castView(view, R.id.tv_notice, "field 'mNoticeTv'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        // The same view serves both as a field and as a click source, so one lookup feeds the cast
        // below and the listener.
        view = finder.findRequiredView(source, R.id.tv_click_to_be_scanned, "field 'mClickToBeScannedTv' and method 'clickAction'");
        target.mClickToBeScannedTv = finder.castView(view, R.id.tv_click_to_be_scanned, "field 'mClickToBeScannedTv'");
        // The debouncing listener ignores clicks that arrive while an earlier one is still being
        // handled, so a fast double tap calls clickAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAction(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_be_relabeled, "field 'mToBeRelabeledTv' and method 'clickAction'");
        target.mToBeRelabeledTv = finder.castView(view, R.id.tv_to_be_relabeled, "field 'mToBeRelabeledTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAction(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_be_relabeled_confirm, "field 'mToBeRelabeledConfirmTv' and method 'clickAction'");
        target.mToBeRelabeledConfirmTv = finder.castView(view, R.id.tv_to_be_relabeled_confirm, "field 'mToBeRelabeledConfirmTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAction(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_be_relabeled_cancel, "field 'mToBeRelabeledCancelTv' and method 'clickAction'");
        target.mToBeRelabeledCancelTv = finder.castView(view, R.id.tv_to_be_relabeled_cancel, "field 'mToBeRelabeledCancelTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAction(view);
            }
        });
        // No cast is needed here because mInfoLayout is declared as a plain View.
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mInfoLayout'");
        target.mInfoLayout = view;
    }

    @Override
    public void unbind(T target) {
        target.mTipsLayout = null;
        target.mTipsIv = null;
        target.mNoticeTv = null;
        target.mSearchEt = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mClickToBeScannedTv = null;
        target.mToBeRelabeledTv = null;
        target.mToBeRelabeledConfirmTv = null;
        target.mToBeRelabeledCancelTv = null;
        target.mInfoLayout = null;
    }
}
