/*
 * Connects the search result holder's goodsCard field to the distribute_goods_card view, and sets
 * it back to null on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;

public class PhysicalProductSearchResultAdapter$TwoHolder$$ViewBinder<T extends PhysicalProductSearchResultAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The card must be present and must be a DistributeGoodsUniversalCard, or binding fails
        // with the quoted field name.
        view = finder.findRequiredView(source, R.id.distribute_goods_card, "field 'goodsCard'");
        target.goodsCard = (DistributeGoodsUniversalCard) finder.castView(view, R.id.distribute_goods_card, "field \'goodsCard\'");
    }

    @Override
    public void unbind(T target) {
        target.goodsCard = null;
    }
}
