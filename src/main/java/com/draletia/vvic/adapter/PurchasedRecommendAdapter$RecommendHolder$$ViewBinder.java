/*
 * Wires a recommendation row's four views into its holder. bind looks up each required view by
 * resource id in source, casts it to the field's type and assigns it to the holder. unbind clears
 * the same fields so the holder no longer keeps the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PurchasedRecommendAdapter$RecommendHolder$$ViewBinder<T extends PurchasedRecommendAdapter.RecommendHolder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout that lacks any of these four ids cannot be bound.
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = (com.lorlavik.lib.ui.imageview.SquareImageView) finder.castView(view, com.draletia.vvic.R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, com.draletia.vvic.R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.goods_price_view, "field 'goodsPriceView'");
        target.goodsPriceView = (com.lorlavik.lib.ui.view.GoodsPriceView) finder.castView(view, com.draletia.vvic.R.id.goods_price_view, "field 'goodsPriceView'");
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.iv_feed_favorite, "field 'ivFeedFavorite'");
        target.ivFeedFavorite = (android.widget.ImageView) finder.castView(view, com.draletia.vvic.R.id.iv_feed_favorite, "field 'ivFeedFavorite'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the four fields that bind assigned.
        target.ivGoodsImg = null;
        target.tvTitle = null;
        target.goodsPriceView = null;
        target.ivFeedFavorite = null;
    }
}
