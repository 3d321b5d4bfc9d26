/*
 * Finds the plain image cell's picture, theft overlay and source-picture label by id and stores
 * them in the holder's fields, then clears them on unbind. ImageHolder's constructor adds click
 * listeners right after binding, so all three views must exist in the layout.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SdGoodsMediaAdapter$ImageHolder$$ViewBinder<T extends SdGoodsMediaAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.ll_theft, "field 'theftLayout'");
    target.theftLayout = finder.castView(view, R.id.ll_theft, "field 'theftLayout'");
    // The field name in quotes is used only in the error raised when tv_src_pic is missing.
    view = finder.findRequiredView(source, R.id.tv_src_pic, "field 'srtPicTv'");
    target.srtPicTv = finder.castView(view, R.id.tv_src_pic, "field 'srtPicTv'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.theftLayout = null;
    target.srtPicTv = null;
  }
}
