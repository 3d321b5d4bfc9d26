/*
 * Binds the fragment's annotated view fields and click handlers to the inflated layout, and clears
 * them again on unbind. bind looks up each view by id in source through the finder; if the view is
 * missing or has the wrong type, the finder fails and its message uses the quoted description.
 * Each found view is then cast into the matching field on target. Four of the views also get a
 * DebouncingOnClickListener that forwards clicks to target.clickAction, so that one method decides
 * what each button does. unbind nulls every field that bind assigned, so the fragment holds no
 * views once unbound.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.draletia.vvic.R;

public class StockToBeLabeledFragment$$ViewBinder<T extends StockToBeLabeledFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are bound in a fixed sequence that reuses the single view variable, so each listener
    // below attaches to the view found just before it.
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'mTipsLayout'");
    target.mTipsLayout = finder.castView(view, R.id.ll_tips, "field 'mTipsLayout'");
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'mTipsIv'");
    target.mTipsIv = finder.castView(view, R.id.iv_tips, "field 'mTipsIv'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'");
    target.mNoticeTv = finder.castView(view, R.id.tv_notice, "field 'mNoticeTv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    // This description names both the field and the method, because this view feeds a field and
    // the click handler.
    view = finder.findRequiredView(source, R.id.tv_be_labeled, "field 'mBeLabeledTv' and method 'clickAction'");
    target.mBeLabeledTv = finder.castView(view, R.id.tv_be_labeled, "field 'mBeLabeledTv'");
    // The debouncing listener drops rapid repeated taps, so one tap cannot open the submit
    // confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_of_stock, "field 'mOutOfStockTv' and method 'clickAction'");
    target.mOutOfStockTv = finder.castView(view, R.id.tv_out_of_stock, "field 'mOutOfStockTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_of_stock_confirm, "field 'mOutOfStockConfirmTv' and method 'clickAction'");
    target.mOutOfStockConfirmTv = finder.castView(view, R.id.tv_out_of_stock_confirm, "field 'mOutOfStockConfirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_of_stock_cancel, "field 'mOutOfStockCancelTv' and method 'clickAction'");
    target.mOutOfStockCancelTv = finder.castView(view, R.id.tv_out_of_stock_cancel, "field 'mOutOfStockCancelTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    // Assigned directly with no cast, because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mInfoLayout'");
    target.mInfoLayout = view;
  }

  @Override
  public void unbind(T target) {
    // Each field is nulled so the fragment holds no views from a destroyed layout; the click
    // listeners stay on the views themselves.
    target.mTipsLayout = null;
    target.mTipsIv = null;
    target.mNoticeTv = null;
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mCountTv = null;
    target.mBeLabeledTv = null;
    target.mOutOfStockTv = null;
    target.mOutOfStockConfirmTv = null;
    target.mOutOfStockCancelTv = null;
    target.mInfoLayout = null;
  }
}
