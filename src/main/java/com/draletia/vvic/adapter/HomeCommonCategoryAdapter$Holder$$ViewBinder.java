/*
 * Binds the ButterKnife view for a HomeCommonCategoryAdapter.Holder: bind finds the required
 * tv_common_category view in the source and stores it as a TextView in mCommonCategoryTv, and
 * unbind sets that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class HomeCommonCategoryAdapter$Holder$$ViewBinder<T extends HomeCommonCategoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_common_category, "field 'mCommonCategoryTv'");
    target.mCommonCategoryTv = (TextView) finder.castView(view, R.id.tv_common_category, "field 'mCommonCategoryTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCommonCategoryTv = null;
  }
}
