/*
 * Connects the fragment's fields and click handlers to its inflated layout through ButterKnife's
 * Finder. For each id, bind looks up the required view, casts it to the field's type and assigns
 * it to the target. The clear icon and both scan buttons get debouncing listeners that forward to
 * the target's clickAction. unbind nulls the five view fields again but leaves the listeners on
 * the views.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class ShopReturnGoodsToBeHandledFragment$$ViewBinder<T extends ShopReturnGoodsToBeHandledFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    // The description names both the field and the method, so a missing iv_clear view reports both
    // uses in one error.
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'clickAction'");
    target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so clickAction is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    // This view has a click listener but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_success_scan, "method 'clickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_failure_scan, "method 'clickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the target must not touch these views after unbind.
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mDateTv = null;
  }
}
