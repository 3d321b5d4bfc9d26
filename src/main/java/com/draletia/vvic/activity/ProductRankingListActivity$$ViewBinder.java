/*
 * Connects the activity's views and clicks. It looks up three required views by id and casts them
 * into the title, pull-to-refresh grid and state view fields. Clicks on the back and help icons
 * are routed to onClickAction through debouncing listeners. unbind clears only the three view
 * fields; the click listeners stay on their views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;

public class ProductRankingListActivity$$ViewBinder<T extends ProductRankingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickAction'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help_tag, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
  }
}
