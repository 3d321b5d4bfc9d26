/*
 * Finds the model cell's product picture, round profile picture and "more" label by id, stores
 * them in the holder's fields, and sets them back to null on unbind.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SdGoodsMediaAdapter$ModelHolder$$ViewBinder<T extends SdGoodsMediaAdapter.ModelHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.iv_model_profile, "field 'ivModelProfile'");
    target.ivModelProfile = finder.castView(view, R.id.iv_model_profile, "field 'ivModelProfile'");
    // ModelHolder attaches its click listener to this label right after binding, so a layout
    // without tv_model_more fails when the holder is built.
    view = finder.findRequiredView(source, R.id.tv_model_more, "field 'tvModelMore'");
    target.tvModelMore = finder.castView(view, R.id.tv_model_more, "field 'tvModelMore'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.ivModelProfile = null;
    target.tvModelMore = null;
  }
}
