/*
 * Assigns NewProductAllCategoryActivity's title bar, pull-to-refresh grid and state view from its
 * layout. Each id is looked up as a required view and cast to the field's type, so a missing id or
 * a mismatched type fails while binding. unbind nulls the same three fields, and no click handlers
 * are bound.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewProductAllCategoryActivity$$ViewBinder<T extends com.draletia.vvic.activity.NewProductAllCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
  }
}
