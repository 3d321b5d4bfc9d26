/*
 * Binds FastDeliveryCategoryItemView's title text view and category recycler view to their ids
 * within its inflated layout, and sets both fields back to null in unbind.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FastDeliveryCategoryItemView$$ViewBinder<T extends FastDeliveryCategoryItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_category, "field 'mCategoryRv'");
    target.mCategoryRv = finder.castView(view, R.id.rv_category, "field 'mCategoryRv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mCategoryRv = null;
  }
}
