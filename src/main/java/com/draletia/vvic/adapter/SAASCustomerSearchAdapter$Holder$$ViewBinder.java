/*
 * Binds the search holder's two text views: bind finds the required tv_name and tv_phone views and
 * casts them into mNameTv and mPhoneTv, in that order, and unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASCustomerSearchAdapter$Holder$$ViewBinder<T extends SAASCustomerSearchAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
  }

  @Override
  public void unbind(T target) {
    target.mNameTv = null;
    target.mPhoneTv = null;
  }
}
