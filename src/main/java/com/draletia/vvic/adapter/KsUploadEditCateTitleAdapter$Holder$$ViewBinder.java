/*
 * Binds a title row's views into its Holder. bind stores the name text and the underline view
 * found by id under the source, and unbind nulls both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class KsUploadEditCateTitleAdapter$Holder$$ViewBinder<T extends KsUploadEditCateTitleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mCateNameTv'");
    target.mCateNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mCateNameTv'");
    view = (View) finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    // The underline is kept as a plain View, so no cast is needed.
    target.mLineView = view;
  }

  public void unbind(T target) {
    target.mCateNameTv = null;
    target.mLineView = null;
  }
}
