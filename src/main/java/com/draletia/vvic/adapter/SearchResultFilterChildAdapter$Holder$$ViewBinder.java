/*
 * Binds the single chip TextView of a category filter row to Holder.mChildTv, failing with the
 * quoted field name if it is missing, and nulls it again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchResultFilterChildAdapter$Holder$$ViewBinder<T extends SearchResultFilterChildAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_child, "field 'mChildTv'");
    target.mChildTv = finder.castView(view, R.id.tv_child, "field 'mChildTv'");
  }

  @Override
  public void unbind(T target) {
    target.mChildTv = null;
  }
}
