/*
 * Connects the views of an inflated ImgSearchRankingActivity layout to its fields and click
 * handler. bind looks up each id in source through the finder, casts it to the field's type and
 * stores it on the target. Four ids get debouncing click listeners that all forward to
 * target.onViewClick, which tells them apart by view id. unbind clears only the fields, not the
 * listeners.
 */
package com.draletia.vvic.activity.imgsearch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ImgSearchRankingActivity$$ViewBinder<T extends ImgSearchRankingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source; the quoted text names the
        // field in that failure message, and castView reuses it if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.ll_ms_title, "field 'mMsTitleLl'");
        target.mMsTitleLl = finder.castView(view, R.id.ll_ms_title, "field 'mMsTitleLl'");
        // clHeadContent is declared as a plain View, so it is stored without a cast step.
        target.clHeadContent = finder.findRequiredView(source, R.id.cl_head_content, "field 'clHeadContent'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.iv_title_tips, "method 'onViewClick'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly before
        // calling doClick, so a double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ms_title_tips, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ms_back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each bound field is nulled so the activity holds no views after unbind; the click
        // listeners set in bind stay on their views.
        target.mTitleBar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.mMsTitleLl = null;
        target.clHeadContent = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
