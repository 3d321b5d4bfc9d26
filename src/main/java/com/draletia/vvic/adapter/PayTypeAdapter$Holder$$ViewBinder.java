/*
 * Fills the icon, name and check-mark fields of a payment type row holder and clears them again.
 * bind finds each required view by ID, casts it and stores it, and unbind nulls the three fields.
 * The holder's outer layout field is not handled here.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PayTypeAdapter$Holder$$ViewBinder<T extends PayTypeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
  }

  @Override
  public void unbind(T target) {
    target.mIconIv = null;
    target.mNameTv = null;
    target.mCheckIv = null;
  }
}
