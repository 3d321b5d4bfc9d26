/*
 * Connects NewUserZoneActivity's annotated fields to views under a layout root. bind looks up each
 * required id in source, casts the view to the field's type and stores it on the target. It also
 * wires the back button to onClickAction and gathers five tab views into mTabViewList. unbind
 * clears those same fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewUserZoneTabView;

/**
 * The type bound T lets the same binder serve NewUserZoneActivity and any subclass, since it only
 * touches fields and methods declared there.
 */
public class NewUserZoneActivity$$ViewBinder<T extends NewUserZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws on a type
    // mismatch. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'");
    target.mNewUserZonePCL = finder.castView(view, R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'");
    target.mNewUserZoneTitleTv = finder.castView(view, R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_new_user_zone_title2, "field 'mNewUserZoneTitle2Tv'");
    target.mNewUserZoneTitle2Tv = finder.castView(view, R.id.tv_new_user_zone_title2, "field 'mNewUserZoneTitle2Tv'");
    view = finder.findRequiredView(source, R.id.hsv_zone_tab, "field 'mZoneTabHSV'");
    target.mZoneTabHSV = finder.castView(view, R.id.hsv_zone_tab, "field 'mZoneTabHSV'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickAction'");
    // DebouncingOnClickListener drops clicks that arrive close behind one already handled, so
    // rapid taps on iv_left reach onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // List order follows the array: tab_select is index 0 and tab_hot is index 4. The activity
    // treats that index as the tab id minus one.
    target.mTabViewList = ButterKnife.Finder.listOf(new NewUserZoneTabView[]{
        (NewUserZoneTabView) finder.findRequiredView(source, R.id.tab_select, "field 'mTabViewList'"),
        (NewUserZoneTabView) finder.findRequiredView(source, R.id.tab_delivery, "field 'mTabViewList'"),
        (NewUserZoneTabView) finder.findRequiredView(source, R.id.tab_refund, "field 'mTabViewList'"),
        (NewUserZoneTabView) finder.findRequiredView(source, R.id.tab_produce, "field 'mTabViewList'"),
        (NewUserZoneTabView) finder.findRequiredView(source, R.id.tab_hot, "field 'mTabViewList'")});
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set on iv_left stays attached to the view.
    target.mToolBar = null;
    target.mNewUserZonePCL = null;
    target.mAppBarLayout = null;
    target.mNewUserZoneTitleTv = null;
    target.mNewUserZoneTitle2Tv = null;
    target.mZoneTabHSV = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
    target.mTabViewList = null;
  }
}
