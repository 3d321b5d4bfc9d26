/*
 * Wires the four annotated view fields of MyOrderPhysicalPackageActivity to views in the given
 * source, and clears them again. bind looks each field's resource id up through the finder with
 * findRequiredView, then casts the found view to the field's declared type. unbind sets the same
 * four fields back to null, so it belongs after bind, once the activity no longer uses its views.
 */
package com.draletia.vvic.activity.myorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class MyOrderPhysicalPackageActivity$$ViewBinder<T extends MyOrderPhysicalPackageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTopTabLayout = finder.castView(finder.findRequiredView(source, R.id.ll_top_tab, "field 'mTopTabLayout'"), R.id.ll_top_tab, "field 'mTopTabLayout'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; any later use of them
        // would hit null.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mTopTabLayout = null;
        target.mTitleBar = null;
    }
}
