/*
 * Stores the two views that a CollectionCategoryAdapter.Holder uses. bind finds the category text
 * view and its row layout by id in source, casts each one to its field's type and assigns it to
 * target, and unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CollectionCategoryAdapter$Holder$$ViewBinder<T extends CollectionCategoryAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'");
    target.mCategoryTv = finder.castView(view, R.id.tv_category, "field 'mCategoryTv'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mCategoryLayout'");
    target.mCategoryLayout = finder.castView(view, R.id.ll_category, "field 'mCategoryLayout'");
  }

  @Override 
  public void unbind(T target) {
    // Clearing both references means the holder no longer keeps its views after unbind.
    target.mCategoryTv = null;
    target.mCategoryLayout = null;
  }
}
