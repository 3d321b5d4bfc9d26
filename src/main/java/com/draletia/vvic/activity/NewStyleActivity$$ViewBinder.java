/*
 * Binds NewStyleActivity's layout views to its fields and connects seven tab and filter controls
 * to one click handler, using ButterKnife's Finder to look up each id in the given source. bind
 * must run after the activity's content view is set, because every lookup is required and fails
 * when an id is missing from the inflated layout. unbind later clears the field references so the
 * activity stops holding those views; the click listeners set in bind stay attached to their
 * views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

/**
 * The type parameter lets this binder serve NewStyleActivity or any subclass, since it only
 * touches fields and the tabClick method declared there.
 */
public class NewStyleActivity$$ViewBinder<T extends NewStyleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the target field or method. ButterKnife puts that
     * text in the exception it throws when the id is absent, so a broken layout points straight to
     * the member that lost its view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type; fields typed as plain
        // View skip this check and take the lookup result directly.
        target.mDefaultTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'mDefaultTv'"), R.id.tv_default, "field 'mDefaultTv'");
        target.mDefaultView = (View) finder.findRequiredView(source, R.id.view_default, "field 'mDefaultView'");
        target.mTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'"), R.id.tv_time, "field 'mTimeTv'");
        target.mTimeView = (View) finder.findRequiredView(source, R.id.view_time, "field 'mTimeView'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTopTabLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_tab, "field 'mTopTabLayout'"), R.id.ll_top_tab, "field 'mTopTabLayout'");
        target.mDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'"), R.id.tv_date, "field 'mDateTv'");
        target.mDateIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_date, "field 'mDateIv'"), R.id.iv_date, "field 'mDateIv'");
        target.mMarketPopShowView = (View) finder.findRequiredView(source, R.id.view_market_pop_show, "field 'mMarketPopShowView'");
        target.mCategoryPopShowView = (View) finder.findRequiredView(source, R.id.view_category_pop_show, "field 'mCategoryPopShowView'");
        target.mMarketTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'"), R.id.tv_market, "field 'mMarketTv'");
        target.mMarketIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_market, "field 'mMarketIv'"), R.id.iv_market, "field 'mMarketIv'");
        target.mCategoryTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
        target.mCategoryIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'"), R.id.iv_category, "field 'mCategoryIv'");
        target.mFilterMenuLayout = (FilterMenuLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'"), R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
        target.mFilterIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'"), R.id.iv_filter, "field 'mFilterIv'");
        target.mFilterTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'"), R.id.tv_filter, "field 'mFilterTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mFilterPointView = (View) finder.findRequiredView(source, R.id.view_filter_point, "field 'mFilterPointView'");
        // Although the name ends in Tv, this field is bound to a layout container and typed View,
        // so the favorite button's slide and fade animations move the whole container.
        target.mMyFavoriteTv = (View) finder.findRequiredView(source, R.id.layout_fl_my_favorite, "field 'mMyFavoriteTv'");
        target.mMyFavoriteIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_favorite, "field 'mMyFavoriteIv'"), R.id.iv_my_favorite, "field 'mMyFavoriteIv'");
        target.mMyFavoriteAddA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_favorite_add_a, "field 'mMyFavoriteAddA'"), R.id.tv_my_favorite_add_a, "field 'mMyFavoriteAddA'");
        target.mNoticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'"), R.id.tv_notice, "field 'mNoticeTv'");
        ((View) finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All seven listeners forward to tabClick, which tells the controls apart by view
                // id. The debouncing base class drops repeat clicks that arrive in quick
                // succession, so a double tap does not start two reloads.
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_time, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_filter, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_date, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_market, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_category, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fl_favorite_into, "method 'tabClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tabClick(view);
            }
        });
    }

    /**
     * Clears exactly the fields assigned in bind, in the same order. A field added to bind needs a
     * matching line here, or the activity keeps a reference to a view from the old layout.
     */
    @Override
    public void unbind(T target) {
        target.mDefaultTv = null;
        target.mDefaultView = null;
        target.mTimeTv = null;
        target.mTimeView = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mTopTabLayout = null;
        target.mDateTv = null;
        target.mDateIv = null;
        target.mMarketPopShowView = null;
        target.mCategoryPopShowView = null;
        target.mMarketTv = null;
        target.mMarketIv = null;
        target.mCategoryTv = null;
        target.mCategoryIv = null;
        target.mFilterMenuLayout = null;
        target.mFilterIv = null;
        target.mFilterTv = null;
        target.mTitleBar = null;
        target.mFilterPointView = null;
        target.mMyFavoriteTv = null;
        target.mMyFavoriteIv = null;
        target.mMyFavoriteAddA = null;
        target.mNoticeTv = null;
    }
}
