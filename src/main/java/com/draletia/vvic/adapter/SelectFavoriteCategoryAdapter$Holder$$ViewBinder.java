/*
 * Connects a category Holder's picture, check-mark and name fields to their views by id when
 * bound, and nulls all three fields on unbind.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SelectFavoriteCategoryAdapter$Holder$$ViewBinder<T extends SelectFavoriteCategoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView fail with the field named in its message; castView then
    // converts the found view to the field's declared type.
    target.mPicIv = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'mPicIv'"), R.id.iv_pic, "field 'mPicIv'");
    target.mCheckIv = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
    target.mCategoryNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_category_name, "field 'mCategoryNameTv'"), R.id.tv_category_name, "field 'mCategoryNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mPicIv = null;
    target.mCheckIv = null;
    target.mCategoryNameTv = null;
  }
}
