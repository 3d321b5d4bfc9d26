/*
 * Wires a CategoryItemView's title text and category grid fields to views found by id in the given
 * source, and clears both fields on unbind.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class CategoryItemView$$ViewBinder<T extends CategoryItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_category, "field 'mCategoryRv'");
    target.mCategoryRv = (MeasureRecyclerView) finder.castView(view, R.id.rv_category, "field 'mCategoryRv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mCategoryRv = null;
  }
}
