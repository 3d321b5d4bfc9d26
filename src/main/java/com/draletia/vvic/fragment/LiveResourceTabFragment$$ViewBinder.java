/*
 * Binds and releases the eight view fields of LiveResourceTabFragment. bind looks up each view by
 * its layout id through the ButterKnife finder and casts the ones declared with a widget type.
 * unbind sets every field back to null, so the fragment keeps no view references once it is
 * unbound.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;

public class LiveResourceTabFragment$$ViewBinder<T extends LiveResourceTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A required view that is missing from the layout makes ButterKnife throw, and the quoted
    // field description is used in that failure message.
    target.mDividerView = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    // castView checks the found view against the field's declared type, so a layout widget of
    // another class fails here at bind time instead of at first use.
    target.mCategoryPullRv = finder.castView(finder.findRequiredView(source, R.id.rv_category, "field 'mCategoryPullRv'"), R.id.rv_category, "field 'mCategoryPullRv'");
    target.mNavTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mNavTabLayout'"), R.id.tab_layout, "field 'mNavTabLayout'");
    target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mSuggestIv = finder.castView(finder.findRequiredView(source, R.id.iv_suggest, "field 'mSuggestIv'"), R.id.iv_suggest, "field 'mSuggestIv'");
    target.mToTopView = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mStateParentView = finder.findRequiredView(source, R.id.vvic_state_view_parent, "field 'mStateParentView'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; a field added to bind also needs clearing here.
    target.mDividerView = null;
    target.mCategoryPullRv = null;
    target.mNavTabLayout = null;
    target.mPullToRefreshRecyclerView = null;
    target.mSuggestIv = null;
    target.mToTopView = null;
    target.mStateParentView = null;
    target.mVVICStateView = null;
  }
}
