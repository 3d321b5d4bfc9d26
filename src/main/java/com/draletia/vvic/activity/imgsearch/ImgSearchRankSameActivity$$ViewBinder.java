/*
 * Binds the five annotated view fields of the activity by resource id and clears them again. bind
 * looks up each view with findRequiredView, which takes the field description for its failure
 * message, then casts it to the field's type with castView. unbind nulls every field, so the
 * activity holds no view references after unbinding.
 */
package com.draletia.vvic.activity.imgsearch;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class ImgSearchRankSameActivity$$ViewBinder<T extends ImgSearchRankSameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mRefreshView'");
    target.mRefreshView = (PullToRefreshStaggeredGridView) finder.castView(view, R.id.rv_pull_refresh, "field 'mRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = (View) finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = (FilterMenuLayout) finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_layout, "field 'mTabLayout'");
    // mTabLayout is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.mTabLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRefreshView = null;
    target.mVVICStateView = null;
    target.mFilterMenuLayout = null;
    target.mTabLayout = null;
  }
}
