/*
 * Connects SAASProductManageActivity to its layout. bind looks up six views by id in source, casts
 * each into the matching field of target, and routes clicks on the filter layout to filterClick.
 * unbind clears those same fields so the activity no longer holds the views, and bind must run
 * before any of the fields are used.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASProductManageActivity$$ViewBinder<T extends com.draletia.vvic.activity.SAASProductManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: when the id is absent from source, ButterKnife raises an error
    // whose text includes the quoted field description instead of returning null.
    view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'filterClick'");
    target.mFilterLayout = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mFilterLayout'");
    // The same ll_filter view serves as both mFilterLayout and the click source. The debouncing
    // listener ignores clicks that arrive in quick succession, so one burst of taps does not run
    // filterClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.filterClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
    target.mFilterTv = (TextView) finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
    target.mFilterIv = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mFilterLayout = null;
    target.mFilterTv = null;
    target.mFilterIv = null;
    target.mTitleBar = null;
  }
}
