/*
 * Fills the two view fields of a ProductRankMainAdapter.RankMainHolder, the title text and the
 * nested product list, by id from the item view, and nulls them on unbind. The
 * product_rank_main_item layout must contain both ids with views of the matching type, or the
 * lookup fails.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankMainAdapter$RankMainHolder$$ViewBinder<T extends ProductRankMainAdapter.RankMainHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_product_title,"field 'tvProductTitle'");
        target.tvProductTitle = finder.castView(view, R.id.tv_product_title,"field 'tvProductTitle'");
        view = finder.findRequiredView(source, R.id.rv_produce,"field 'rvProduce'");
        target.rvProduce = finder.castView(view, R.id.rv_produce,"field 'rvProduce'");
    }

    @Override
    public void unbind(T target) {
        target.tvProductTitle = null;
        target.rvProduce = null;
    }
}
