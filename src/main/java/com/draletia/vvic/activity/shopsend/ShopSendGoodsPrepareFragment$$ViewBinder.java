/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view by
 * resource ID through the Finder, casts it to the field's type and assigns it on the target. It
 * also attaches debounced click listeners that forward to the fragment's handler methods, and
 * unbind clears the fields again. Every lookup uses findRequiredView, so bind can only succeed
 * once the inflated layout contains all of these IDs.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class ShopSendGoodsPrepareFragment$$ViewBinder<T extends ShopSendGoodsPrepareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that both fills a field and gets a click listener, so one lookup serves
    // both the assignment and the listener.
    View view;
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
    // ButterKnife's findRequiredView fails with an exception naming this field and method when the
    // ID is absent from the layout.
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'clearEditText'");
    target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // DebouncingOnClickListener drops a click that follows too closely after one it already
    // handled, so a quick double tap calls clearEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEditText();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv' and method 'showFilterLayout'");
    target.mFilterIv = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterLayout();
      }
    });
    // Both the filter icon and its text label call showFilterLayout, so tapping either one behaves
    // the same.
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'showFilterLayout'");
    target.mFilterTv = (TextView) finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterLayout();
      }
    });
    target.mPrintAllOrderLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_print_all_order, "field 'mPrintAllOrderLayout'"), R.id.ll_print_all_order, "field 'mPrintAllOrderLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_all_check, "field 'mAllCheckIv' and method 'setAllItemCheck'");
    target.mAllCheckIv = (ImageView) finder.castView(view, R.id.iv_all_check, "field 'mAllCheckIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllItemCheck();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_print_order, "field 'mPrintOrderTv' and method 'printOrder'");
    target.mPrintOrderTv = (TextView) finder.castView(view, R.id.tv_print_order, "field 'mPrintOrderTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printOrder();
      }
    });
    // tv_all_check gets only a listener and no field. It shares setAllItemCheck with the check
    // icon, so tapping the label toggles the selection too.
    view = (View) finder.findRequiredView(source, R.id.tv_all_check, "method 'setAllItemCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllItemCheck();
      }
    });
  }

  /**
   * Nulls the nine fields bound above so the fragment stops holding these views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mFilterIv = null;
    target.mFilterTv = null;
    target.mPrintAllOrderLayout = null;
    target.mAllCheckIv = null;
    target.mPrintOrderTv = null;
  }
}
