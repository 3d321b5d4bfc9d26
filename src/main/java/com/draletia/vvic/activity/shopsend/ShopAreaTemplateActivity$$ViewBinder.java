/*
 * Binds the activity's title bar, pull-to-refresh list and state view to the views with ids
 * title_bar, rv_pull_refresh and vvic_state_view, throwing when any is missing, and unbind nulls
 * them. It runs inside ButterKnife.bind(this), so the content view must already be set.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopAreaTemplateActivity$$ViewBinder<T extends ShopAreaTemplateActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    }

    /**
     * After this the three view fields are null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
