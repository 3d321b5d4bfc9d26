/*
 * Connects an ImageHolder's three view fields to the views with matching IDs in its row layout,
 * and clears them again on unbind. Each lookup is required, so a layout missing one of these IDs
 * fails at bind time instead of leaving a null field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewestBigCardMediaAdapter$ImageHolder$$ViewBinder<T extends NewestBigCardMediaAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivGoodsImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.theftLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_theft, "field 'theftLayout'"), R.id.ll_theft, "field 'theftLayout'");
        target.srtPicTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_src_pic, "field 'srtPicTv'"), R.id.tv_src_pic, "field 'srtPicTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.ivGoodsImg = null;
        target.theftLayout = null;
        target.srtPicTv = null;
    }
}
