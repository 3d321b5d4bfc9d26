/*
 * Connects ModelHomeActivity's view fields to views looked up by id in source, and sends clicks on
 * five views to target.topClick. Each lookup uses findRequiredView, which throws when the id is
 * missing and names the field or method from its last argument, so source must already hold the
 * full layout. castView then checks each view against the field's declared type before it is
 * assigned. bind fills the fields in a fixed sequence and attaches debouncing click listeners, and
 * unbind later sets the same fields back to null.
 */
package com.draletia.vvic.activity.modelzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CircleImageView;

/**
 * Generic over T, so one binder serves ModelHomeActivity and any subclass while touching only
 * members reachable through ModelHomeActivity.
 */
public class ModelHomeActivity$$ViewBinder<T extends ModelHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, so each view's cast and listener setup
    // must finish before the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_head_content, "field 'mHeadContentLayout'");
    // Stored without castView, so this field takes the view as found and no type check runs. The
    // same holds for mBackView, mToTopView, mBrowsingHistoryDot and mFilterPointView.
    target.mHeadContentLayout = view;
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'mProfileImageView'");
    target.mProfileImageView = finder.castView(view, R.id.iv_profile, "field 'mProfileImageView'");
    view = finder.findRequiredView(source, R.id.iv_headpic, "field 'mHeadpicImageView'");
    target.mHeadpicImageView = finder.castView(view, R.id.iv_headpic, "field 'mHeadpicImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_totalitem_num, "field 'mTotalitemNumTv'");
    target.mTotalitemNumTv = finder.castView(view, R.id.tv_totalitem_num, "field 'mTotalitemNumTv'");
    view = finder.findRequiredView(source, R.id.tv_newitem_num, "field 'mNewitemNumTv'");
    target.mNewitemNumTv = finder.castView(view, R.id.tv_newitem_num, "field 'mNewitemNumTv'");
    view = finder.findRequiredView(source, R.id.modelzone_home_lyt_interest, "field 'mInterstLyt'");
    target.mInterstLyt = finder.castView(view, R.id.modelzone_home_lyt_interest, "field 'mInterstLyt'");
    view = finder.findRequiredView(source, R.id.modelzone_home_tv_interest, "field 'mInterstTv'");
    target.mInterstTv = finder.castView(view, R.id.modelzone_home_tv_interest, "field 'mInterstTv'");
    view = finder.findRequiredView(source, R.id.modelzone_home_iv_interest, "field 'mInterstIv'");
    target.mInterstIv = finder.castView(view, R.id.modelzone_home_iv_interest, "field 'mInterstIv'");
    view = finder.findRequiredView(source, R.id.tv_search_text, "field 'mSearchTv'");
    target.mSearchTv = finder.castView(view, R.id.tv_search_text, "field 'mSearchTv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackView'");
    target.mBackView = view;
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.dot_browsing_history, "field 'mBrowsingHistoryDot'");
    target.mBrowsingHistoryDot = view;
    // The description names both the field and topClick, so a missing rl_browsing_history reports
    // both uses in one exception.
    view = finder.findRequiredView(source, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout' and method 'topClick'");
    target.mBrowsingHistoryLayout = finder.castView(view, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout'");
    // DebouncingOnClickListener ignores further clicks until a reset, posted after the accepted
    // click, has run. A rapid double tap therefore calls topClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener set in bind forwards to this same topClick, so telling apart the
        // browsing-history, switch, back, search and camera views depends on how that method
        // handles v.
        target.topClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_tab, "field 'mTopTabLayout'");
    target.mTopTabLayout = finder.castView(view, R.id.rl_top_tab, "field 'mTopTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'mSwitchIv' and method 'topClick'");
    target.mSwitchIv = finder.castView(view, R.id.iv_switch, "field 'mSwitchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_filter_point, "field 'mFilterPointView'");
    target.mFilterPointView = view;
    view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    // iv_back, rl_search and iv_camera are bound only for clicks and get no field here, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'topClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'topClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_camera, "method 'topClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, but the click listeners stay attached to the views
    // because nothing here removes them.
    target.toolbar = null;
    target.appBarLayout = null;
    target.mTitleBar = null;
    target.mHeadContentLayout = null;
    target.mProfileImageView = null;
    target.mHeadpicImageView = null;
    target.mNameTv = null;
    target.mTotalitemNumTv = null;
    target.mNewitemNumTv = null;
    target.mInterstLyt = null;
    target.mInterstTv = null;
    target.mInterstIv = null;
    target.mSearchTv = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
    target.mBackView = null;
    target.mToTopView = null;
    target.mBrowsingHistoryDot = null;
    target.mBrowsingHistoryLayout = null;
    target.mTopTabLayout = null;
    target.mSwitchIv = null;
    target.mFilterPointView = null;
    target.mFilterMenuLayout = null;
  }
}
