/*
 * Connects the new-item activity's fields to views in its inflated layout and wires five tab areas
 * to its click handler. bind looks up each view by resource id from the source and stores it on
 * the activity, checking its type where a narrower type is needed. The same click handler is
 * attached to every tab, and it tells the tabs apart by view id. unbind clears the stored
 * references so the activity no longer holds the views.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class FastDeliveryNewItemActivity$$ViewBinder<T extends FastDeliveryNewItemActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given "field ..." or "method ..." description when the id is
     * missing from the source. castView then checks the found view against the target type, so a
     * layout change to the wrong widget class is reported under the same description.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.mDefaultTv = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_default, "field 'mDefaultTv'"),
                R.id.tv_default, "field 'mDefaultTv'");
        activity.mDefaultView = (View) finder.findRequiredView(source, R.id.view_default, "field 'mDefaultView'");
        activity.mTimeTv = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_new, "field 'mTimeTv'"),
                R.id.tv_new, "field 'mTimeTv'");
        activity.mTimeView = (View) finder.findRequiredView(source, R.id.view_new, "field 'mTimeView'");
        // The pull-to-refresh list is the activity's only item list, and the activity later gets
        // the inner RecyclerView from it. It must be bound before the activity's initData runs.
        activity.mPullToRefreshRecyclerView =
                (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id
                                .rv_pull_refresh,
                        "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field " +
                        "'mPullToRefreshRecyclerView'");
        activity.mVVICStateView = (VVICStateView) finder.castView(
                (View) finder.findRequiredView(source, R.id.vvic_state_view,
                        "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        activity.mToTopView = (View) finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        activity.mTopTabLayout = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_top_tab, "field 'mTopTabLayout'"),
                R.id.rl_top_tab, "field 'mTopTabLayout'");
        activity.mMarketPopShowView =
                (View) finder.findRequiredView(source, R.id.view_market_pop_show, "field" +
                        " 'mMarketPopShowView'");
        activity.mCategoryPopShowView =
                (View) finder.findRequiredView(source, R.id.view_category_pop_show, "field" +
                        " 'mCategoryPopShowView'");
        activity.mMarketTv = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'"),
                R.id.tv_market, "field 'mMarketTv'");
        activity.mMarketIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_market, "field 'mMarketIv'"),
                R.id.iv_market, "field 'mMarketIv'");
        activity.mCategoryTv = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"),
                R.id.tv_category, "field 'mCategoryTv'");
        activity.mCategoryIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'"),
                R.id.iv_category, "field 'mCategoryIv'");
        activity.mFilterMenuLayout =
                (FilterMenuLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_filter_menu,
                        "field 'mFilterMenuLayout'"), R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
        activity.mFilterIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'"),
                R.id.iv_filter, "field 'mFilterIv'");
        activity.mFilterTv = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'"),
                R.id.tv_filter, "field 'mFilterTv'");
        activity.mBackIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_back, "field 'mBackIv'"),
                R.id.iv_back, "field 'mBackIv'");
        activity.mStatusBarView = (View) finder.findRequiredView(source, R.id.view_status_bar, "field " +
                "'mStatusBarView'");
        activity.mTitleBarLayout = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'"),
                R.id.rl_title_bar, "field 'mTitleBarLayout'");
        // One local variable is reused for each click target, because only its listener is kept
        // and no field holds these views.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'");
        // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so
        // a double tap on a tab gives one tabClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.tabClick(v);
            }
        });
        // The same handler is shared by all five targets. Adding a target here also needs a
        // matching case in tabClick's switch, or the click does nothing.
        view = (View) finder.findRequiredView(source, R.id.rl_new, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.tabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_filter, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.tabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_market, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.tabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_category, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.tabClick(v);
            }
        });
    }

    /**
     * Only field references are cleared. The click listeners set in bind stay on their views, and
     * anything the activity does with these fields after unbind will hit null.
     */
    @Override
    public void unbind(T activity) {
        activity.mDefaultTv = null;
        activity.mDefaultView = null;
        activity.mTimeTv = null;
        activity.mTimeView = null;
        activity.mPullToRefreshRecyclerView = null;
        activity.mVVICStateView = null;
        activity.mToTopView = null;
        activity.mTopTabLayout = null;
        activity.mMarketPopShowView = null;
        activity.mCategoryPopShowView = null;
        activity.mMarketTv = null;
        activity.mMarketIv = null;
        activity.mCategoryTv = null;
        activity.mCategoryIv = null;
        activity.mFilterMenuLayout = null;
        activity.mFilterIv = null;
        activity.mFilterTv = null;
        activity.mBackIv = null;
        activity.mStatusBarView = null;
        activity.mTitleBarLayout = null;
    }
}
