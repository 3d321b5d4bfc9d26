/*
 * Binds the activity's title bar, pull-to-refresh list and state view from the layout by id, and
 * routes clicks on tv_add_vip_level to addVipLevel. findRequiredView fails the bind when a view is
 * absent, naming the field or method in its message. unbind clears the three view fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASVipLevelListActivity$$ViewBinder<T extends SAASVipLevelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_add_vip_level, "method 'addVipLevel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // addVipLevel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVipLevel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view; only the field references are released.
    target.mTitleBar = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
