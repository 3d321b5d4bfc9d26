/*
 * Binds a SameHolder's product card. bind finds the required product_card_view in source and casts
 * it into cardView, and unbind clears that field.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StandardProductItemView;

public class ImgSearchRankSameAdapter$SameHolder$$ViewBinder<T extends ImgSearchRankSameAdapter.SameHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.product_card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    target.cardView = null;
  }
}
