/*
 * Binds SkuIndicatorHolder's ivGoodsImg by looking up iv_goods_img in source and casting it to
 * ImageView, failing with the field name if it is absent. unbind clears the field so the holder
 * drops the view.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SkuThumbnailIndicatorAdapter$SkuIndicatorHolder$$ViewBinder<T extends SkuThumbnailIndicatorAdapter.SkuIndicatorHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivGoodsImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivGoodsImg = null;
    }
}
