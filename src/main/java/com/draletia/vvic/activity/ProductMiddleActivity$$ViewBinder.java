/*
 * Binds the five views that ProductMiddleActivity marks with @Bind by looking each resource id up
 * under the given source and casting where the field type needs it; unbind sets the same five
 * fields back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ProductMiddleActivity$$ViewBinder<T extends ProductMiddleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing, so bind has to run
    // after the content view is set, as initView does before calling ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.vvic_list_state_view, "field 'mVVICListStateView'");
    target.mVVICListStateView = finder.castView(view, R.id.vvic_list_state_view, "field 'mVVICListStateView'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After this any access to the bound fields sees null, so no view work should follow
    // unbinding.
    target.mVVICStateView = null;
    target.mVVICListStateView = null;
    target.mToTopView = null;
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
  }
}
