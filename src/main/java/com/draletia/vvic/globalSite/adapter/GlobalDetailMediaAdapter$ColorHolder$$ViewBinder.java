/*
 * Wires a ColorHolder to its layout: bind looks up the picture and color-name views by id and
 * stores them in the holder's fields, and unbind sets both fields back to null.
 */
package com.draletia.vvic.globalSite.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GlobalDetailMediaAdapter$ColorHolder$$ViewBinder<T extends GlobalDetailMediaAdapter.ColorHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Fails with an error naming the field if the id is missing.
        target.ivGoodsImg = finder.castView(
                finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"),
                R.id.iv_goods_img, "field 'ivGoodsImg'");

        target.tvColorName = finder.castView(
                finder.findRequiredView(source, R.id.tv_color_name, "field 'tvColorName'"),
                R.id.tv_color_name, "field 'tvColorName'");
    }

    @Override
    public void unbind(T target) {

        target.ivGoodsImg = null;

        target.tvColorName = null;
    }
}
