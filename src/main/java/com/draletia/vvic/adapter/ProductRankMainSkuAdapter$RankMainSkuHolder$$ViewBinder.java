/*
 * Fills the image, rank tag and title fields of a ProductRankMainSkuAdapter.RankMainSkuHolder by
 * id from its item view, and nulls them on unbind. The lookups require iv_image, tv_rank_tag and
 * tv_title in the product_rank_main_sku_item layout, with a SquareImageView under iv_image, or
 * binding fails.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankMainSkuAdapter$RankMainSkuHolder$$ViewBinder<T extends ProductRankMainSkuAdapter.RankMainSkuHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image,"field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image,"field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_rank_tag,"field 'tvRankTag'");
        target.tvRankTag = finder.castView(view, R.id.tv_rank_tag,"field 'tvRankTag'");
        view = finder.findRequiredView(source, R.id.tv_title,"field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title,"field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvRankTag = null;
        target.tvTitle = null;
    }
}
