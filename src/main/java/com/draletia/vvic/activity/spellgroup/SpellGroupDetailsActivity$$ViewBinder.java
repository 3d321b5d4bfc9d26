/*
 * Connects the activity's view fields to the views of its inflated layout and later clears them.
 * bind looks up each id in source through the finder's findRequiredView, passing the field's
 * description so a failed lookup can name it, then casts the view to the field's type. unbind sets
 * the same fifteen fields back to null so the activity stops holding those views.
 */
package com.draletia.vvic.activity.spellgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SpellGroupDetailsActivity$$ViewBinder<T extends SpellGroupDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // mToTopView, titleLayout and countdownViewLayout are declared as plain View, so the found
    // view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'titleLayout'");
    target.titleLayout = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.tv_desc, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.tv_num, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.iv_cover, "field 'coverImage'");
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdown_view, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.countdown_view_titlebar, "field 'countdownViewTitlebar'");
    target.countdownViewTitlebar = finder.castView(view, R.id.countdown_view_titlebar, "field 'countdownViewTitlebar'");
    view = finder.findRequiredView(source, R.id.countdown_view_layout, "field 'countdownViewLayout'");
    target.countdownViewLayout = view;
  }

  /**
   * Has to clear every field bind sets; a field bound above but left out here would keep its view
   * referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mTitleBar = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.titleLayout = null;
    target.titleTv = null;
    target.descTv = null;
    target.numTv = null;
    target.coverImage = null;
    target.countdownView = null;
    target.countdownViewTitlebar = null;
    target.countdownViewLayout = null;
  }
}
