/*
 * Looks up the color cell's picture and color-name views by id in the given source and stores them
 * in the holder's fields, then sets them back to null on unbind so the holder stops referring to
 * the inflated views.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SdGoodsMediaAdapter$ColorHolder$$ViewBinder<T extends SdGoodsMediaAdapter.ColorHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails and names the quoted field when the layout lacks this id, so the
    // layout must keep both ids.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_color_name, "field 'tvColorName'");
    target.tvColorName = finder.castView(view, R.id.tv_color_name, "field 'tvColorName'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvColorName = null;
  }
}
