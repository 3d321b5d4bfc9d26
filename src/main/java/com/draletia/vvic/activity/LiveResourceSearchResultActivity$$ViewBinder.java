/*
 * Wires the search result activity's layout views into its fields and sends clicks on the back,
 * search and back-to-top views to its clickView method. bind looks up each id in source, casts it
 * to the field's type and attaches debounced click listeners. unbind clears the five view fields
 * but leaves the listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.draletia.vvic.R;

public class LiveResourceSearchResultActivity$$ViewBinder<T extends LiveResourceSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // views must exist in the inflated layout.
    target.mTitleBarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'"), R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mNavTabLayout = (NavigationTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mNavTabLayout'"), R.id.tab_layout, "field 'mNavTabLayout'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView' and method 'clickView'");
    target.mToTopView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // The back and search icons get no field, only the shared handler; clickView tells them apart
    // by view id.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBarLayout = null;
    target.mNavTabLayout = null;
    target.mPullToRefreshRecyclerView = null;
    target.mToTopView = null;
    target.mVVICStateView = null;
  }
}
