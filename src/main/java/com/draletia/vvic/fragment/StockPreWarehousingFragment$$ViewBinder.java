/*
 * Binds the fragment's ten view fields from a layout source: each view is looked up with
 * findRequiredView and then cast to the field's type. Three of those text views also get a
 * debounced click listener, and all three forward to the same target.clickAction. unbind clears
 * the same ten fields, so bind has to run before the fields are used and unbind after the views
 * are no longer needed.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StockPreWarehousingFragment$$ViewBinder<T extends com.draletia.vvic.fragment.StockPreWarehousingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that the Finder can use in its error when a required
   * id is not in the source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.ll_group_view, "field 'mGroupLayout'");
    target.mGroupLayout = finder.castView(view, R.id.ll_group_view, "field 'mGroupLayout'");
    view = finder.findRequiredView(source, R.id.tv_group_date, "field 'mGroupDateTv'");
    target.mGroupDateTv = finder.castView(view, R.id.tv_group_date, "field 'mGroupDateTv'");
    view = finder.findRequiredView(source, R.id.tv_group_count, "field 'mGroupCountTv'");
    target.mGroupCountTv = finder.castView(view, R.id.tv_group_count, "field 'mGroupCountTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel_pre_warehousing, "field 'mCancelPreWarehousingTv' and method 'clickAction'");
    target.mCancelPreWarehousingTv = finder.castView(view, R.id.tv_cancel_pre_warehousing, "field 'mCancelPreWarehousingTv'");
    // DebouncingOnClickListener sends the click on to doClick, which hands the clicked view to
    // clickAction so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre_warehousing_confirm, "field 'mPreWarehousingConfirmTv' and method 'clickAction'");
    target.mPreWarehousingConfirmTv = finder.castView(view, R.id.tv_pre_warehousing_confirm, "field 'mPreWarehousingConfirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre_warehousing_cancel, "field 'mPreWarehousingCancelTv' and method 'clickAction'");
    target.mPreWarehousingCancelTv = finder.castView(view, R.id.tv_pre_warehousing_cancel, "field 'mPreWarehousingCancelTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    // mInfoLayout is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mInfoLayout'");
    target.mInfoLayout = view;
  }

  /**
   * Nulls every bound field, including the three click targets, so the target no longer holds
   * references to the views.
   */
  @Override
  public void unbind(T target) {
    target.mSearchEt = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mGroupLayout = null;
    target.mGroupDateTv = null;
    target.mGroupCountTv = null;
    target.mCancelPreWarehousingTv = null;
    target.mPreWarehousingConfirmTv = null;
    target.mPreWarehousingCancelTv = null;
    target.mInfoLayout = null;
  }
}
