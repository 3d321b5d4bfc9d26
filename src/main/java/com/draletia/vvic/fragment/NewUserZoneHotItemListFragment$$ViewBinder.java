/*
 * Copies views from the fragment's layout into its annotated fields and attaches the back-button
 * click handler. bind looks up every id through the finder, which fails with the quoted field
 * description when a required view is absent, and then casts the view to the field's declared
 * type. unbind sets the same eleven fields back to null so the fragment holds no views after
 * teardown.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;

public class NewUserZoneHotItemListFragment$$ViewBinder<T extends NewUserZoneHotItemListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes its description twice: once for the missing-view error and once for an
    // error if the view cannot be cast to the field's type.
    target.mNewUserZoneBgIv = finder.castView(finder.findRequiredView(source, R.id.iv_new_user_zone_bg, "field 'mNewUserZoneBgIv'"), R.id.iv_new_user_zone_bg, "field 'mNewUserZoneBgIv'");
    target.mNewUserZonePCL = finder.castView(finder.findRequiredView(source, R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'"), R.id.pcl_new_user_zone, "field 'mNewUserZonePCL'");
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.appbar_Layout, "field 'mAppBarLayout'"), R.id.appbar_Layout, "field 'mAppBarLayout'");
    target.mToolBar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'"), R.id.toolbar, "field 'mToolBar'");
    target.mNewUserZoneTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'"), R.id.tv_new_user_zone_title, "field 'mNewUserZoneTitleTv'");
    target.mToolBarTitle1Iv = finder.castView(finder.findRequiredView(source, R.id.iv_toolbar_title1, "field 'mToolBarTitle1Iv'"), R.id.iv_toolbar_title1, "field 'mToolBarTitle1Iv'");
    target.mToolBarTitle2Tv = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title2, "field 'mToolBarTitle2Tv'"), R.id.tv_toolbar_title2, "field 'mToolBarTitle2Tv'");
    target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // The back icon's view is kept in a local because it is used both for the field and for the
    // click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onClickAction'");
    target.mBackIv = finder.castView(view, R.id.iv_back, "field 'mBackIv'");
    // The debouncing listener ignores further clicks until the reset it posts after the first
    // click runs, so a quick double tap on back reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    target.mDianTv = finder.castView(finder.findRequiredView(source, R.id.tv_dian, "field 'mDianTv'"), R.id.tv_dian, "field 'mDianTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set in bind stays on the back view.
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
  }
}
