/*
 * Binds the holder's one text view: bind finds the required view with id tv_child in the source
 * and casts it into mChildTv, and unbind sets that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASCustomerMLevelAdapter$Holder$$ViewBinder<T extends SAASCustomerMLevelAdapter.Holder> implements ButterKnife.ViewBinder<T> {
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
