/*
 * Binds ShopDeliveryTemplateActivity's three view fields to views found by id in the given source,
 * and clears them again on unbind. bind must run after the layout holding these ids is set,
 * because each lookup is required and fails with the quoted field description when an id is
 * missing.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopDeliveryTemplateActivity$$ViewBinder<T extends ShopDeliveryTemplateActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'")
                , R.id.title_bar, "field 'mTitleBar'");
        target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id
                .rv_pull_refresh, "field 'mPullToRefreshRecyclerView'")
                , R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id
                .vvic_state_view, "field 'mVVICStateView'")
                , R.id.vvic_state_view, "field 'mVVICStateView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, so any use of them after
        // unbind meets null.
        target.mTitleBar = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
    }
}
