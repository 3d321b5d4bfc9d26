/*
 * Binds the category text view into the holder by id, and nulls it on unbind.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallHomeCategoryAdapter$Holder$$ViewBinder<T extends StallHomeCategoryAdapter.Holder>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming mCategoryTv, if the layout lacks tv_category.
    target.mCategoryTv = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCategoryTv = null;
  }
}
