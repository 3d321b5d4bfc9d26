/*
 * Fills the bill row holder's article-number text, temp text and container layout with their views
 * found by id in the source, and nulls the three fields on unbind. Each lookup fails when the id
 * is absent, and each cast fails on a view of the wrong type.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASBillAdapter$Holder$$ViewBinder<T extends SAASBillAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.tv_temp, "field 'mTempTv'");
    target.mTempTv = finder.castView(view, R.id.tv_temp, "field 'mTempTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mArtNoTv = null;
    target.mTempTv = null;
    target.mContainerLayout = null;
  }
}
