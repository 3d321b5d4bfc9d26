/*
 * Connects a SpellGroupDetailsAdapter.Holder to its card view. bind finds the required view with
 * id distribute_goods_card in the source, casts it to DistributeGoodsUniversalCard and stores it
 * in goodsCard, and unbind clears that field again.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;

public class SpellGroupDetailsAdapter$Holder$$ViewBinder<T extends SpellGroupDetailsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.goodsCard = ((DistributeGoodsUniversalCard) (finder.castView((View) finder.findRequiredView(source, R.id.distribute_goods_card, "field 'goodsCard'"), R.id.distribute_goods_card, "field 'goodsCard'")));
    }

    @Override
    public void unbind(T target) {
        target.goodsCard = null;
    }
}
