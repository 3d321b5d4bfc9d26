/*
 * Attaches the three views of a SpellGroupMainItemRVAdapter.Holder. bind finds iv_cover, tv_name
 * and goods_price_view in the source, casts each to its field's type and assigns it, and unbind
 * nulls those same three fields. rootView is not set here; the holder assigns it itself.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public class SpellGroupMainItemRVAdapter$Holder$$ViewBinder<T extends SpellGroupMainItemRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mCoverIv = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'"), R.id.iv_cover, "field 'mCoverIv'")));
        target.mNameTv = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'")));
        target.mGoodsPriceView = ((GoodsPriceView) (finder.castView((View) finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'")));
    }

    @Override
    public void unbind(T target) {
        target.mCoverIv = null;
        target.mNameTv = null;
        target.mGoodsPriceView = null;
    }
}
