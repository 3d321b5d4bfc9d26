package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopCardGoodsImgAdapter$GoodsImgViewHolder$$ViewBinder<T extends ShopCardGoodsImgAdapter.GoodsImgViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds ivGoodsImgCard. If R.id.iv_goods_img_card is missing from the item layout,
   * findRequiredView fails.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img_card, "field 'ivGoodsImgCard'");
    target.ivGoodsImgCard = finder.castView(view, R.id.iv_goods_img_card, "field 'ivGoodsImgCard'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsImgCard = null;
  }
}
