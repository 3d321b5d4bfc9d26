/*
 * Binds the fragment's pull-to-refresh list and state view into its fields by resource id, and
 * clears them again on unbind.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

/**
 * bind runs after the layout is inflated and fails on either missing view; unbind is the teardown
 * counterpart.
 */
public class AdvertiseRecordFragment$$ViewBinder<T extends AdvertiseRecordFragment>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View)finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to views that have been torn down.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
