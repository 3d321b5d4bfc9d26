/*
 * Binds a category row's views into its Holder. bind looks up the name text and the selection icon
 * by id under the given source and stores them in the holder's fields, and unbind clears both
 * fields so the holder no longer holds those views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class KsUploadEditCateAdapter$Holder$$ViewBinder<T extends KsUploadEditCateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field if the id is absent from the row
    // layout.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mCateNameTv'");
    target.mCateNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mCateNameTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'");
    target.mSelectIv = (ImageView) finder.castView(view, R.id.iv_select, "field 'mSelectIv'");
  }

  public void unbind(T target) {
    target.mCateNameTv = null;
    target.mSelectIv = null;
  }
}
