/*
 * Binds the four views of a BatchBillAdapter row to the Holder's fields and clears them again on
 * unbind. ButterKnife.bind in the Holder constructor reaches this binder, which looks up each id
 * in the inflated row and casts it to the field's type.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BatchBillAdapter$Holder$$ViewBinder<T extends BatchBillAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must exist in the row layout, and findRequiredView fails with the quoted field name
    // in its message when one is missing.
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.ll_bg, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.tv_goods_no, "field 'mGoodsNoTv'");
    target.mGoodsNoTv = finder.castView(view, R.id.tv_goods_no, "field 'mGoodsNoTv'");
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'mGoodsInfoTv'");
    target.mGoodsInfoTv = finder.castView(view, R.id.tv_goods_info, "field 'mGoodsInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'mGoodsCountTv'");
    target.mGoodsCountTv = finder.castView(view, R.id.tv_goods_count, "field 'mGoodsCountTv'");
  }

  @Override
  public void unbind(T target) {
    target.mBgLayout = null;
    target.mGoodsNoTv = null;
    target.mGoodsInfoTv = null;
    target.mGoodsCountTv = null;
  }
}
