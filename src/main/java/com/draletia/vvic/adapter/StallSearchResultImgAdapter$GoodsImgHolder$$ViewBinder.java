/*
 * Binds the one image view of a search-result image holder: bind looks up the required view by its
 * id, casts it and stores it in the holder's field, and unbind sets that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class StallSearchResultImgAdapter$GoodsImgHolder$$ViewBinder<T extends StallSearchResultImgAdapter.GoodsImgHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.sivGoods = (SquareImageView) finder.castView((View) finder.findRequiredView(source, R.id.siv_goods_img, "field 'sivGoods'"), R.id.siv_goods_img, "field 'sivGoods'");
    }

    @Override
    public void unbind(T holder) {
        holder.sivGoods = null;
    }
}
