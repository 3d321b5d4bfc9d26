/*
 * Connects ProductRankingMainActivity's view fields and its "more ranking" click to the inflated
 * layout. bind looks up each view by resource id with findRequiredView, which fails with the given
 * field description if the id is missing. It then casts the view to the field's type with castView
 * and stores it on the target. unbind sets the same fields back to null so the activity stops
 * holding them. The click listener set in bind is left on the view.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T is bound to the activity type so the binder can write the activity's package-private fields
 * directly.
 */
public class ProductRankingMainActivity$$ViewBinder<T extends ProductRankingMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same pattern: find the required view by id, then cast it to the
    // declared field type, using the description in any failure message.
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = (RecyclerView) finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = (View) finder.findRequiredView(source, R.id.ll_head_content, "field 'llHeadContent'");
    target.llHeadContent = (LinearLayout) finder.castView(view, R.id.ll_head_content, "field 'llHeadContent'");
    view = (View) finder.findRequiredView(source, R.id.rl_recommend_type, "field 'rlRecommendType'");
    target.rlRecommendType = (ViewGroup) finder.castView(view, R.id.rl_recommend_type, "field 'rlRecommendType'");
    // vRecommendTypeBg is declared as a plain View, so it is stored without a cast.
    view = (View) finder.findRequiredView(source, R.id.v_recommend_type_bg, "field 'vRecommendTypeBg'");
    target.vRecommendTypeBg = view;
    view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view_parent, "field 'mVVICStateViewParent'");
    target.mVVICStateViewParent = (VVICStateView) finder.castView(view, R.id.vvic_state_view_parent, "field 'mVVICStateViewParent'");
    // The "more ranking" view has no field of its own; it only gets a click handler.
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClick.
    view = (View) finder.findRequiredView(source, R.id.tv_more_ranking, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. The click listener captured in bind is not
    // cleared.
    target.mTitleBar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvRecommend = null;
    target.llHeadContent = null;
    target.rlRecommendType = null;
    target.vRecommendTypeBg = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mVVICStateViewParent = null;
  }
}
