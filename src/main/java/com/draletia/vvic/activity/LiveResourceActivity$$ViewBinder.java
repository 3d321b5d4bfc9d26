/*
 * Wires the views of a LiveResourceActivity layout into the activity's fields. bind looks up each
 * id in source through the Finder, casts the view to the field's type and stores it on target, and
 * unbind sets those same nineteen fields back to null. Four of the views get a debounced click
 * listener that forwards to target.viewClick, where the activity switches on the view id: the
 * to-top button, the expanded search text, the course icon and the collapsed search icon. bind
 * must run after the layout is inflated, because every lookup is a required one.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;

/**
 * T is bounded by LiveResourceActivity so the package-visible fields of the activity can be
 * assigned directly on target.
 */
public class LiveResourceActivity$$ViewBinder<T extends LiveResourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field description
    // is used only in that exception's message, so a layout missing any of these ids fails binding
    // at this point.
    view = finder.findRequiredView(source, R.id.vvic_state_view_main, "field 'mVVICStateViewMain'");
    target.mVVICStateViewMain = (VVICStateView) finder.castView(view, R.id.vvic_state_view_main, "field 'mVVICStateViewMain'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // Stored as a plain View with no cast because the field is declared as View; the description
    // also names the method because this view gets a click handler below.
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView' and method 'viewClick'");
    target.mToTopView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a double tap cannot call viewClick twice in a row.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.viewClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_text_expand, "field 'mTextExpandIv'");
    target.mTextExpandIv = (ImageView) finder.castView(view, R.id.iv_text_expand, "field 'mTextExpandIv'");
    view = finder.findRequiredView(source, R.id.tv_search_expand, "field 'mSearchExpandTv' and method 'viewClick'");
    // The cast result goes into the field, while the listener below is attached through the uncast
    // view variable, which refers to the same object.
    target.mSearchExpandTv = (TextView) finder.castView(view, R.id.tv_search_expand, "field 'mSearchExpandTv'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.viewClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_course_expand, "field 'mCourseExpandIv' and method 'viewClick'");
    target.mCourseExpandIv = (ImageView) finder.castView(view, R.id.iv_course_expand, "field 'mCourseExpandIv'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.viewClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_text, "field 'mTextIv'");
    target.mTextIv = (ImageView) finder.castView(view, R.id.iv_text, "field 'mTextIv'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
    // Only the field is set here; the back click is wired separately in the activity's initData
    // with a lambda that calls onBackClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBackView'");
    target.mBackView = view;
    view = finder.findRequiredView(source, R.id.none_status_margin_top_view, "field 'mStatusMarginView'");
    target.mStatusMarginView = view;
    view = finder.findRequiredView(source, R.id.channel_header_view, "field 'mTopHeaderView'");
    target.mTopHeaderView = view;
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'mLayoutBanner'");
    target.mLayoutBanner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'mLayoutBanner'");
    view = finder.findRequiredView(source, R.id.iv_search_icon, "field 'mSearchIconIv' and method 'viewClick'");
    target.mSearchIconIv = (ImageView) finder.castView(view, R.id.iv_search_icon, "field 'mSearchIconIv'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.viewClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mBannerVp'");
    target.mBannerVp = (AutoBannerVP) finder.castView(view, R.id.vp_banner, "field 'mBannerVp'");
    view = finder.findRequiredView(source, R.id.iv_suggest, "field 'mSuggestIv'");
    target.mSuggestIv = (ImageView) finder.castView(view, R.id.iv_suggest, "field 'mSuggestIv'");
    view = finder.findRequiredView(source, R.id.rv_category, "field 'mCategoryRv'");
    target.mCategoryRv = (RecyclerView) finder.castView(view, R.id.rv_category, "field 'mCategoryRv'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mNavTabLayout'");
    target.mNavTabLayout = (NavigationTabLayout) finder.castView(view, R.id.tab_layout, "field 'mNavTabLayout'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshStaggeredGridView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
  }

  /**
   * Nulls exactly the nineteen fields assigned in bind, so the target no longer holds the views;
   * any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mVVICStateViewMain = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.toolbar = null;
    target.mTextExpandIv = null;
    target.mSearchExpandTv = null;
    target.mCourseExpandIv = null;
    target.mTextIv = null;
    target.appBarLayout = null;
    target.mBackView = null;
    target.mStatusMarginView = null;
    target.mTopHeaderView = null;
    target.mLayoutBanner = null;
    target.mSearchIconIv = null;
    target.mBannerVp = null;
    target.mSuggestIv = null;
    target.mCategoryRv = null;
    target.mNavTabLayout = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
