/*
 * Sets and clears the two views every MoreRankHolder uses, the title text and the nested grid
 * list, by finding each by id in the source and casting it to the field's type; the divider binder
 * extends this one and runs it first.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankingAdapter$MoreRankHolder$$ViewBinder<T extends ProductRankingAdapter.MoreRankHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.rv_produce, "field 'rvProduce'");
    target.rvProduce = finder.castView(view, R.id.rv_produce, "field 'rvProduce'");
  }

  @Override
  public void unbind(T target) {
    target.tvProductTitle = null;
    target.rvProduce = null;
  }
}
