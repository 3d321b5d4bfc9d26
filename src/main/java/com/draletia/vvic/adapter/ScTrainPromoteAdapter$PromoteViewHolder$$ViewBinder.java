/*
 * Resolves the five required views of a promotion row, the goods image, art number, same-item
 * count, competition text and select flag, casts each into the matching holder field, and nulls
 * all five on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ScTrainPromoteAdapter$PromoteViewHolder$$ViewBinder<T extends ScTrainPromoteAdapter.PromoteViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in the same order the fields are cleared below. The first missing id stops
        // binding with an error that names its field, so fields after it stay unset.
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_art_no, "field 'tvArtNo'");
        target.tvArtNo = finder.castView(view, R.id.tv_art_no, "field 'tvArtNo'");
        view = finder.findRequiredView(source, R.id.tv_same_count, "field 'tvSameCount'");
        target.tvSameCount = finder.castView(view, R.id.tv_same_count, "field 'tvSameCount'");
        view = finder.findRequiredView(source, R.id.tv_same_contend, "field 'tvSameContend'");
        target.tvSameContend = finder.castView(view, R.id.tv_same_contend, "field 'tvSameContend'");
        view = finder.findRequiredView(source, R.id.iv_select_flag, "field 'ivSelectFlag'");
        target.ivSelectFlag = finder.castView(view, R.id.iv_select_flag, "field 'ivSelectFlag'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to views from the layout it was bound
        // to.
        target.ivGoodsImg = null;
        target.tvArtNo = null;
        target.tvSameCount = null;
        target.tvSameContend = null;
        target.ivSelectFlag = null;
    }
}
