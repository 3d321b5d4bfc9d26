/*
 * Finds the single material label of a TbUploadSelectMaterialAdapter.SelectMaterialViewHolder by
 * id, failing with the quoted field name if the layout lacks it, and clears it on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class TbUploadSelectMaterialAdapter$SelectMaterialViewHolder$$ViewBinder<T extends TbUploadSelectMaterialAdapter.SelectMaterialViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.tvMaterial = null;
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.tvMaterial = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_material,
                "field 'tvMaterial'"),
                R.id.tv_material,
                "field 'tvMaterial'");
    }

}
