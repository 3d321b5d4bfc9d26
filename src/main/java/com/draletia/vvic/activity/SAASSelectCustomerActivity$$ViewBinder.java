/*
 * Binds the six @Bind views of SAASSelectCustomerActivity for ButterKnife.bind. Each id is looked
 * up in source with findRequiredView, which fails and names the quoted field if the view is
 * absent, and is then cast to the field's type; unbind nulls the same six fields.
 */
package com.draletia.vvic.activity;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASSelectCustomerActivity$$ViewBinder<T extends SAASSelectCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mSearchEt = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
    target.mClearIv = finder.castView(finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'"), R.id.iv_clear, "field 'mClearIv'");
    // mFocusView is declared as a plain View, so no cast is needed.
    target.mFocusView = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so activity code that still reads them would hit a
    // NullPointerException.
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mFocusView = null;
    target.mTitleBar = null;
  }
}
