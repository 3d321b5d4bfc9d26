/*
 * Finds the iv_goods_img view in a SkuIndicatorHolder's item view, casts it and stores it in
 * ivGoodsImg, failing if the view is absent; unbind clears the field again.
 */
package com.draletia.vvic.globalSite.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GlobalSkuThumbnailIndicatorAdapter$SkuIndicatorHolder$$ViewBinder<T extends GlobalSkuThumbnailIndicatorAdapter.SkuIndicatorHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    }

    @Override public void unbind(T target) {
        target.ivGoodsImg = null;
    }
}
