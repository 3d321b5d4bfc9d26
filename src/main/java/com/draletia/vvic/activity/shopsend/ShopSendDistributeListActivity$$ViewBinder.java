/*
 * Looks up the distribute list screen's title bar, list and state view by id, stores them in the
 * activity's fields, and nulls them on unbind so the activity drops those view references. Each
 * lookup fails with the quoted field name if the layout lacks that id.
 */
package com.draletia.vvic.activity.shopsend;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendDistributeListActivity$$ViewBinder<T extends ShopSendDistributeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mVVICStateView = null;
  }
}
