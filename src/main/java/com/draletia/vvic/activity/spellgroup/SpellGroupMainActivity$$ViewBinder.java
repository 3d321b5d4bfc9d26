/*
 * Finds the activity's five bound views in the source and assigns each to its matching field,
 * casting it to that field's type where needed; unbind sets the same fields back to null.
 */
package com.draletia.vvic.activity.spellgroup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SpellGroupMainActivity$$ViewBinder<T extends com.draletia.vvic.activity.spellgroup.SpellGroupMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails and names the quoted field when the id is absent, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    // mToTopView is a plain View, so no cast is needed.
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.ll_top_tab, "field 'mTopTabLayout'");
    target.mTopTabLayout = (LinearLayout) finder.castView(view, R.id.ll_top_tab, "field 'mTopTabLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that are no longer bound.
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mTopTabLayout = null;
    target.mTitleBar = null;
  }
}
