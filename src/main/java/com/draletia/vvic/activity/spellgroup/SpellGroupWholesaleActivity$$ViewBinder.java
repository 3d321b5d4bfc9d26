/*
 * Fills the activity's view fields by looking up each required id in the source and casting the
 * result to the field's type, and sets those same fields back to null on unbind. bind has to run
 * before any of these fields is used. findRequiredView fails with a message built from the field
 * description when an id is missing, and castView does the same when the view has the wrong type.
 * Each field assigned in bind is cleared in unbind, so a new binding needs a line in both methods.
 */
package com.draletia.vvic.activity.spellgroup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SpellGroupWholesaleActivity$$ViewBinder<T extends SpellGroupWholesaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        // mToTopView is declared as a plain View, so the found view is assigned without a castView
        // call.
        target.mToTopView = (View) finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        target.mTopTabLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_tab, "field 'mTopTabLayout'"), R.id.ll_top_tab, "field 'mTopTabLayout'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");

        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'"), R.id.tablayout, "field 'tabLayout'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'"), R.id.appbar_Layout, "field 'appBarLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the target from holding view references after it is unbound.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mToTopView = null;
        target.mTopTabLayout = null;
        target.mTitleBar = null;

        target.tabLayout = null;
        target.toolbar = null;
        target.appBarLayout = null;

    }
}
