/*
 * Looks up the color/size label and the price and stock inputs of a
 * TbUploadSalesPropertyAdapter.ViewHolder by id and clears them on unbind. ButterKnife.bind in the
 * ViewHolder constructor runs bind before the text watchers are attached to etPrice and etStock.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class TbUploadSalesPropertyAdapter$ViewHolder$$ViewBinder<T extends TbUploadSalesPropertyAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.tvColorSize = null;
        target.etPrice = null;
        target.etStock = null;
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name if its id is missing from the item layout.
        target.tvColorSize = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_color_size,
                "field 'tvColorSize'"),
                R.id.tv_color_size,
                "field 'tvColorSize'");
        target.etPrice = finder.castView((View) finder.findRequiredView(source,
                R.id.et_price,
                "field 'etPrice'"),
                R.id.et_price,
                "field 'etPrice'");
        target.etStock = finder.castView((View) finder.findRequiredView(source,
                R.id.et_stock,
                "field 'etStock'"),
                R.id.et_stock,
                "field 'etStock'");
    }

}
