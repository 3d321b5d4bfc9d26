/*
 * Binds three views of the activity's layout to its fields by resource id, and clears them again.
 * bind looks up each required view in source and casts it to the field's type; the quoted field
 * name is the text used in the error when the id is absent.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class MoreSameProductActivity$$ViewBinder<T extends MoreSameProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    }

    /**
     * Nulls the same three fields that bind set, so the activity no longer holds the views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
