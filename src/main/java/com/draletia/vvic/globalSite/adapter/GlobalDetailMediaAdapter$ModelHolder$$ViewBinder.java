/*
 * Wires a ModelHolder to its layout: bind stores the picture, the round avatar and the more label
 * found by id, and unbind clears those three fields so the holder keeps no views afterwards.
 */
package com.draletia.vvic.globalSite.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GlobalDetailMediaAdapter$ModelHolder$$ViewBinder<T extends GlobalDetailMediaAdapter.ModelHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.ivGoodsImg = finder.castView(
                finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"),
                R.id.iv_goods_img, "field 'ivGoodsImg'");

        // The castView step checks the found view against the field's type, here the avatar view
        // class.
        target.ivModelProfile = finder.castView(
                finder.findRequiredView(source, R.id.iv_model_profile, "field 'ivModelProfile'"),
                R.id.iv_model_profile, "field 'ivModelProfile'");

        target.tvModelMore = finder.castView(
                finder.findRequiredView(source, R.id.tv_model_more, "field 'tvModelMore'"),
                R.id.tv_model_more, "field 'tvModelMore'");
    }

    @Override
    public void unbind(T target) {

        target.ivGoodsImg = null;

        target.ivModelProfile = null;

        target.tvModelMore = null;
    }
}
