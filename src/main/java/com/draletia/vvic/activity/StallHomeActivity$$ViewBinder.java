/*
 * Connects the stall home layout to StallHomeActivity. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target. It also wires debounced click
 * listeners to clickStrengthIcon and stallHomeClick and builds the two four-item tab lists.
 * ButterKnife.bind(this) in the activity's initView runs bind, so these fields are ready before
 * initData uses them. unbind clears the fields again but leaves the listeners on the views. The
 * layout must contain every id, because findRequiredView fails with the quoted description when
 * one is missing.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallHomeActivity$$ViewBinder<T extends StallHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, naming the field in its message;
    // castView then converts the View to the declared field type and reports the same description
    // on a type mismatch.
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.top_tab, "field 'mTopTabLayout'");
    // mTopTabLayout, mDividerView and mToTopView are declared as plain View, so the found view is
    // stored without a cast.
    target.mTopTabLayout = view;
    view = finder.findRequiredView(source, R.id.ll_top_margin, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.ll_top_margin, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    target.mDividerView = view;
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.rl_search, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.rl_default, "field 'mTopDefaultLayout'");
    target.mTopDefaultLayout = finder.castView(view, R.id.rl_default, "field 'mTopDefaultLayout'");
    view = finder.findRequiredView(source, R.id.rl_new, "field 'mTopNewLayout'");
    target.mTopNewLayout = finder.castView(view, R.id.rl_new, "field 'mTopNewLayout'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'mTopPriceLayout'");
    target.mTopPriceLayout = finder.castView(view, R.id.rl_price, "field 'mTopPriceLayout'");
    view = finder.findRequiredView(source, R.id.rl_sale, "field 'mTopSaleLayout'");
    target.mTopSaleLayout = finder.castView(view, R.id.rl_sale, "field 'mTopSaleLayout'");
    view = finder.findRequiredView(source, R.id.fl_switch, "field 'mTopSwitchLayout'");
    target.mTopSwitchLayout = finder.castView(view, R.id.fl_switch, "field 'mTopSwitchLayout'");
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'mTopSwitchIv'");
    target.mTopSwitchIv = finder.castView(view, R.id.iv_switch, "field 'mTopSwitchIv'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'mTopVideoLayout'");
    target.mTopVideoLayout = finder.castView(view, R.id.fl_video, "field 'mTopVideoLayout'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mTopVideoIv'");
    target.mTopVideoIv = finder.castView(view, R.id.iv_video, "field 'mTopVideoIv'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mTopPriceIv'");
    target.mTopPriceIv = finder.castView(view, R.id.iv_price, "field 'mTopPriceIv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view_skeleton, "field 'mVVICStateViewSkeleton'");
    target.mVVICStateViewSkeleton = finder.castView(view, R.id.vvic_state_view_skeleton, "field 'mVVICStateViewSkeleton'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.ll_stall_down, "field 'mStallDownLayout'");
    target.mStallDownLayout = finder.castView(view, R.id.ll_stall_down, "field 'mStallDownLayout'");
    view = finder.findRequiredView(source, R.id.ll_product_count, "field 'mProductCountLayout'");
    target.mProductCountLayout = finder.castView(view, R.id.ll_product_count, "field 'mProductCountLayout'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'mProductCountTv'");
    target.mProductCountTv = finder.castView(view, R.id.tv_product_count, "field 'mProductCountTv'");
    view = finder.findRequiredView(source, R.id.tv_product_total, "field 'mProductTotalTv'");
    target.mProductTotalTv = finder.castView(view, R.id.tv_product_total, "field 'mProductTotalTv'");
    // This view feeds both a field and a click method, as the description says; the same view
    // object then receives the listener below.
    view = finder.findRequiredView(source, R.id.ll_strength, "field 'mLayoutStrength' and method 'clickStrengthIcon'");
    target.mLayoutStrength = finder.castView(view, R.id.ll_strength, "field 'mLayoutStrength'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // clickStrengthIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickStrengthIcon();
      }
    });
    // tv_stall_data is stored as mStallDataTv, whose visibility bindShopInfo sets, and is also
    // routed to stallHomeClick with the clicked view so the switch there can tell the sources
    // apart.
    view = finder.findRequiredView(source, R.id.tv_stall_data, "field 'mStallDataTv' and method 'stallHomeClick'");
    target.mStallDataTv = finder.castView(view, R.id.tv_stall_data, "field 'mStallDataTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    // The next five views are only click sources: each passes itself to stallHomeClick, which
    // dispatches on getId(), and none is stored on the target.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'stallHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_category, "method 'stallHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_connect_stall, "method 'stallHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'stallHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'stallHomeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.stallHomeClick(clicked);
      }
    });
    // The order default, new, price, sale must match TAB_DEFAULT through TAB_SALE, because
    // updateTopTabs reads entry selectedTab - 1 of this list.
    target.mTopViewList = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.view_default, "field 'mTopViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_new, "field 'mTopViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_price, "field 'mTopViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_sale, "field 'mTopViewList'")
    );
    // Same order as mTopViewList; updateTopTabs colours entry selectedTab - 1 of this list
    // together with the header's copy in tabTexts.
    target.mTopTextViewList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_default, "field 'mTopTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_new, "field 'mTopTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price, "field 'mTopTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale, "field 'mTopTextViewList'")
    );
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; click listeners set in bind stay on the views, and code reading
    // these fields after unbind gets null.
    target.mPullToRefreshGridView = null;
    target.mTopTabLayout = null;
    target.mTopLayout = null;
    target.mTitleBarLayout = null;
    target.mDividerView = null;
    target.mSearchLayout = null;
    target.mTopDefaultLayout = null;
    target.mTopNewLayout = null;
    target.mTopPriceLayout = null;
    target.mTopSaleLayout = null;
    target.mTopSwitchLayout = null;
    target.mTopSwitchIv = null;
    target.mTopVideoLayout = null;
    target.mTopVideoIv = null;
    target.mTopPriceIv = null;
    target.mVVICStateView = null;
    target.mVVICStateViewSkeleton = null;
    target.mToTopView = null;
    target.mStallDownLayout = null;
    target.mProductCountLayout = null;
    target.mProductCountTv = null;
    target.mProductTotalTv = null;
    target.mLayoutStrength = null;
    target.mStallDataTv = null;
    target.mFilterMenuLayout = null;
    target.mTopViewList = null;
    target.mTopTextViewList = null;
  }
}
