/*
 * Looks up the four views of the ranking screen by id on the given source and assigns them to the
 * activity's fields, casting each to its field type where needed; unbind then clears the same
 * fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class RankingListActivity$$ViewBinder<T extends RankingListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        // The to-top view is kept as a plain View, so no cast step is needed.
        view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        target.mToTopView = view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so the activity drops its view references; the
        // set of fields must match bind.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mToTopView = null;
        target.mTitleBar = null;
    }
}
