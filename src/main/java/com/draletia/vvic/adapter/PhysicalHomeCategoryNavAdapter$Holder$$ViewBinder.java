/*
 * Fills the image and name fields of a category navigation cell holder and clears them again. bind
 * finds each required view by ID, casts it and stores it, failing with an error naming the field
 * if one is missing; unbind nulls both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeCategoryNavAdapter$Holder$$ViewBinder<T extends PhysicalHomeCategoryNavAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'");
    target.mCategoryIv = finder.castView(view, R.id.iv_category, "field 'mCategoryIv'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mCategoryNameTv'");
    target.mCategoryNameTv = finder.castView(view, R.id.tv_category_name, "field 'mCategoryNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCategoryIv = null;
    target.mCategoryNameTv = null;
  }
}
