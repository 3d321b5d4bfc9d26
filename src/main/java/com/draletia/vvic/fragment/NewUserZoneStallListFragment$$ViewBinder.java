/*
 * Binds the stall-list fragment's view fields to views found in the inflated layout and wires the
 * back button. bind looks up each id through the finder, casts the view to the field's declared
 * type and stores it on the target, so it must run after the layout exists. unbind clears the same
 * twelve fields so the fragment stops holding those views once they are discarded.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class NewUserZoneStallListFragment$$ViewBinder<T extends NewUserZoneStallListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails with an error naming the field when the id is
   * absent, and the quoted text serves only as that description. The single view variable is
   * reused from one lookup to the next.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_new_user_zone_bg, "field 'mNewUserZoneBgIv'");
    target.mNewUserZoneBgIv = finder.castView(view, R.id.iv_new_user_zone_bg, "field 'mNewUserZoneBgIv'");
    view = finder.findRequiredView(source, R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'");
    target.mNewUserZonePCL = finder.castView(view, R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'");
    target.mNewUserZoneTitleTv = finder.castView(view, R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_title1, "field 'mToolBarTitle1Iv'");
    target.mToolBarTitle1Iv = finder.castView(view, R.id.iv_toolbar_title1, "field 'mToolBarTitle1Iv'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title2, "field 'mToolBarTitle2Tv'");
    target.mToolBarTitle2Tv = finder.castView(view, R.id.tv_toolbar_title2, "field 'mToolBarTitle2Tv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The description names both the field and the click method because this one view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onClickAction'");
    target.mBackIv = finder.castView(view, R.id.iv_back, "field 'mBackIv'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back reaches
    // onClickAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dian, "field 'mDianTv'");
    target.mDianTv = finder.castView(view, R.id.tv_dian, "field 'mDianTv'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mBannerIv'");
    target.mBannerIv = finder.castView(view, R.id.iv_banner, "field 'mBannerIv'");
  }

  /**
   * Only the fields are set to null here; the click listener set on the back view stays attached
   * to that view.
   */
  @Override
  public void unbind(T target) {
    target.mNewUserZoneBgIv = null;
    target.mNewUserZonePCL = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mNewUserZoneTitleTv = null;
    target.mToolBarTitle1Iv = null;
    target.mToolBarTitle2Tv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mBackIv = null;
    target.mDianTv = null;
    target.mBannerIv = null;
  }
}
