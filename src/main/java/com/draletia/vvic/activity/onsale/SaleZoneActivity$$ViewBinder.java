/*
 * Looks up the six views SaleZoneActivity uses in its inflated layout and assigns them to its
 * fields, casting the state view, title bar and recycler view to their declared types and keeping
 * the other three as plain views. unbind nulls all six fields.
 */
package com.draletia.vvic.activity.onsale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SaleZoneActivity$$ViewBinder<T extends SaleZoneActivity>
      implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, naming the field in the
    // message, so every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_top_tab, "field 'mTopTitleView'");
    target.mTopTitleView = view;
    view = finder.findRequiredView(source, R.id.top_iv_bg, "field 'mTopBgIv'");
    target.mTopBgIv = view;
    view = finder.findRequiredView(source, R.id.sale_zone_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.sale_zone_recyclerView, "field 'mRecyclerView'");
  }

  /**
   * Clearing the fields drops the target's references to the views of the layout it was bound to.
   */
  @Override
  public void unbind(final T target) {
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mTitleBar = null;
    target.mTopTitleView = null;
    target.mTopBgIv = null;
    target.mRecyclerView = null;
  }
}
