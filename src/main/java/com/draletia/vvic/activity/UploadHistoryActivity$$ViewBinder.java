/*
 * Binds the activity's layout views to its package-visible fields and wires their click handlers,
 * then clears those fields on unbind. bind looks up each id with findRequiredView, whose
 * description string names the field or method that needed the view, and casts the result to the
 * field's type with castView. Clickable ids get a DebouncingOnClickListener that forwards the
 * clicked view to the activity's tabClick or onTabClick, and those handlers switch on the view id.
 * unbind nulls every field that bind assigns.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class UploadHistoryActivity$$ViewBinder<T extends com.draletia.vvic.activity.UploadHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup, so a setOnClickListener always attaches to the view
    // found just before it, not to the field that was cast from it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.tv_status, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    // The description names both the field and the handler because this view serves as both, and a
    // missing id fails with that combined text.
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mStatusLayout' and method 'tabClick'");
    target.mStatusLayout = finder.castView(view, R.id.ll_status, "field 'mStatusLayout'");
    // DebouncingOnClickListener calls doClick only for a click that is not filtered out as a rapid
    // repeat, so a double tap does not run tabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mCategoryLayout' and method 'tabClick'");
    target.mCategoryLayout = finder.castView(view, R.id.ll_category, "field 'mCategoryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_platform, "field 'mPlatformLayout' and method 'tabClick'");
    target.mPlatformLayout = finder.castView(view, R.id.ll_platform, "field 'mPlatformLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'");
    target.mCategoryTv = finder.castView(view, R.id.tv_category, "field 'mCategoryTv'");
    view = finder.findRequiredView(source, R.id.tv_category_num, "field 'mCategoryNumTv'");
    target.mCategoryNumTv = finder.castView(view, R.id.tv_category_num, "field 'mCategoryNumTv'");
    view = finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'");
    target.mCategoryIv = finder.castView(view, R.id.iv_category, "field 'mCategoryIv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.rl_bottom, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_check_num, "field 'mCheckNumTv'");
    target.mCheckNumTv = finder.castView(view, R.id.tv_check_num, "field 'mCheckNumTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_platform, "field 'mPlatformTv'");
    target.mPlatformTv = finder.castView(view, R.id.tv_platform, "field 'mPlatformTv'");
    view = finder.findRequiredView(source, R.id.iv_platform, "field 'mPlatformIv'");
    target.mPlatformIv = finder.castView(view, R.id.iv_platform, "field 'mPlatformIv'");
    // The three tab labels route to onTabClick, while status, category, platform, delete and
    // search route to tabClick.
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvTabSuccess' and method 'onTabClick'");
    target.tvTabSuccess = finder.castView(view, R.id.tv_success, "field 'tvTabSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_uploading, "field 'tvTabUploading' and method 'onTabClick'");
    target.tvTabUploading = finder.castView(view, R.id.tv_uploading, "field 'tvTabUploading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_failure, "field 'tvTabFailure' and method 'onTabClick'");
    target.tvTabFailure = finder.castView(view, R.id.tv_failure, "field 'tvTabFailure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // cvAddWxTips is declared as a plain View, so the found view is stored as is and castView is
    // not needed.
    view = finder.findRequiredView(source, R.id.cv_add_wx_tips, "field 'cvAddWxTips'");
    target.cvAddWxTips = view;
    view = finder.findRequiredView(source, R.id.tv_to_add_wx, "field 'tvToAddWx'");
    target.tvToAddWx = finder.castView(view, R.id.tv_to_add_wx, "field 'tvToAddWx'");
    // tv_delete and iv_search have no field and are looked up only to attach the click listener,
    // yet findRequiredView still fails if either id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  /**
   * The fields are nulled so the activity stops holding the views, while the listeners set in bind
   * stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mStatusTv = null;
    target.mStatusIv = null;
    target.mStatusLayout = null;
    target.mCategoryLayout = null;
    target.mPlatformLayout = null;
    target.mCategoryTv = null;
    target.mCategoryNumTv = null;
    target.mCategoryIv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mBottomLayout = null;
    target.mCheckNumTv = null;
    target.mTitleBar = null;
    target.mPlatformTv = null;
    target.mPlatformIv = null;
    target.tvTabSuccess = null;
    target.tvTabUploading = null;
    target.tvTabFailure = null;
    target.cvAddWxTips = null;
    target.tvToAddWx = null;
  }
}
