/*
 * Attaches six views of an AfterSalesManagementShopSendActivity layout to the activity's fields by
 * id and sends clicks on two more views to the activity's single onClick method. unbind undoes the
 * field part only.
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

public class AfterSalesManagementShopSendActivity$$ViewBinder<T extends AfterSalesManagementShopSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each view is found in source first and then cast to the
    // field's declared type.
    View view;
    // findRequiredView fails, with an error naming the field in the quoted text, when the id is
    // missing from the layout, so every bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
    target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
    target.mFilterIv = finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_service_tips, "field 'mServiceTipsLayout'");
    target.mServiceTipsLayout = finder.castView(view, R.id.ll_service_tips, "field 'mServiceTipsLayout'");
    // The filter row and the service link are not stored in fields. Only their listeners hold the
    // target, and both lead to onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    // The debouncing listener ignores clicks that come in quick succession, so one tap cannot open
    // the filter popup or the web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are cleared here. The two click listeners stay on their views and keep a
    // reference to the target.
    target.mFilterTv = null;
    target.mFilterIv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mServiceTipsLayout = null;
  }
}
