/*
 * Connects the views of a PhysicalSearchSupplierFragment's inflated layout to its fields and click
 * handlers, and releases them again. bind looks up each id through the ButterKnife Finder, which
 * throws when a required view is absent and uses the quoted description to name the failing field
 * or method. castView then checks the declared type of the field. Click listeners are
 * DebouncingOnClickListener wrappers that forward to the fragment's topClick, onSupplierCardClick
 * or tabClick. unbind is meant to run after bind and clears the fields that bind set.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class PhysicalSearchSupplierFragment$$ViewBinder<T extends PhysicalSearchSupplierFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures the final target rather
    // than this variable, so reassigning view never changes which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.<PullToRefreshRecyclerView>castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.<VVICStateView>castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // Stored as a plain View with no cast, so any view type under this id is accepted; the same
    // lookup also gets the to-top click handler.
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView' and method 'topClick'");
    target.mToTopView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.topClick(clicked);
          }
    });
    view = finder.findRequiredView(source, R.id.dot_browsing_history, "field 'mBrowsingHistoryDot'");
    target.mBrowsingHistoryDot = view;
    // This layout shares topClick with the to-top view; the handler tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout' and method 'topClick'");
    target.mBrowsingHistoryLayout = finder.<RelativeLayout>castView(view, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.topClick(clicked);
          }
    });
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.<LinearLayout>castView(view, R.id.ll_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.ll_supplier_search_layout, "field 'mSupplierSearchLayout' and method 'onSupplierCardClick'");
    target.mSupplierSearchLayout = finder.<LinearLayout>castView(view, R.id.ll_supplier_search_layout, "field 'mSupplierSearchLayout'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.onSupplierCardClick(clicked);
          }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mSupplierTitleTv'");
    target.mSupplierTitleTv = finder.<TextView>castView(view, R.id.tv_title, "field 'mSupplierTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_supplier_category, "field 'mSupplierCategoryLl'");
    target.mSupplierCategoryLl = finder.<LinearLayout>castView(view, R.id.ll_supplier_category, "field 'mSupplierCategoryLl'");
    view = finder.findRequiredView(source, R.id.ll_supplier_style, "field 'mSupplierStyleLl'");
    target.mSupplierStyleLl = finder.<LinearLayout>castView(view, R.id.ll_supplier_style, "field 'mSupplierStyleLl'");
    view = finder.findRequiredView(source, R.id.tv_category_title, "field 'mCategoryTitleTv'");
    target.mCategoryTitleTv = finder.<TextView>castView(view, R.id.tv_category_title, "field 'mCategoryTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mCategoryRv'");
    target.mCategoryRv = finder.<LinearLayout>castView(view, R.id.ll_category, "field 'mCategoryRv'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'mStyleRv'");
    target.mStyleRv = finder.<LinearLayout>castView(view, R.id.ll_style, "field 'mStyleRv'");
    // tv_into has no field, only a click handler; onSupplierCardClick checks for this id before
    // opening the supplier page.
    view = finder.findRequiredView(source, R.id.tv_into, "method 'onSupplierCardClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.onSupplierCardClick(clicked);
          }
    });
    // Both tab views route to tabClick, which distinguishes them by id.
    view = finder.findRequiredView(source, R.id.tv_tab_supplier, "method 'tabClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.tabClick(clicked);
          }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_product, "method 'tabClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.tabClick(clicked);
          }
    });
    // The list order is fixed as product tab then supplier tab, so index 0 is the product tab;
    // each id is looked up again here as a required TextView.
    target.mTabTvList = ButterKnife.Finder.listOf(finder.<TextView>findRequiredView(source, R.id.tv_tab_product, "field 'mTabTvList'"), finder.<TextView>findRequiredView(source, R.id.tv_tab_supplier, "field 'mTabTvList'"));
  }

  /**
   * Nulls every field that bind assigned so the fragment drops its view references; listeners set
   * on the views themselves stay in place.
   */
  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mBrowsingHistoryDot = null;
    target.mBrowsingHistoryLayout = null;
    target.mTabLayout = null;
    target.mSupplierSearchLayout = null;
    target.mSupplierTitleTv = null;
    target.mSupplierCategoryLl = null;
    target.mSupplierStyleLl = null;
    target.mCategoryTitleTv = null;
    target.mCategoryRv = null;
    target.mStyleRv = null;
    target.mTabTvList = null;
  }
}
