/*
 * Binds NoticeCenterActivity's title bar, pull-to-refresh list and state view. bind looks each one
 * up by its id in source, fails with the quoted field name if it is absent, and casts it into the
 * target field. unbind sets all three fields back to null so the activity no longer holds the
 * views; the activity calls ButterKnife.bind before using any of them.
 */
package com.draletia.vvic.activity.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class NoticeCenterActivity$$ViewBinder<T extends NoticeCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
