/*
 * Wires an ImageHolder to its layout: bind looks up the picture, the theft overlay and the
 * source-picture label by id and stores them in the holder's fields, and unbind nulls all three so
 * the holder drops its view references.
 */
package com.draletia.vvic.globalSite.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GlobalDetailMediaAdapter$ImageHolder$$ViewBinder<T extends GlobalDetailMediaAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Each lookup fails with an error naming the field when the id is absent or the view has
        // the wrong type.
        target.ivGoodsImg = finder.castView(
                finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"),
                R.id.iv_goods_img, "field 'ivGoodsImg'");

        target.theftLayout = finder.castView(
                finder.findRequiredView(source, R.id.ll_theft, "field 'theftLayout'"),
                R.id.ll_theft, "field 'theftLayout'");

        target.srtPicTv = finder.castView(
                finder.findRequiredView(source, R.id.tv_src_pic, "field 'srtPicTv'"),
                R.id.tv_src_pic, "field 'srtPicTv'");
    }

    @Override
    public void unbind(T target) {

        target.ivGoodsImg = null;

        target.theftLayout = null;

        target.srtPicTv = null;
    }
}
