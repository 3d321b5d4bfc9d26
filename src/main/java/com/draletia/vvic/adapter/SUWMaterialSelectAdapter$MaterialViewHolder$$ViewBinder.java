/*
 * Resolves a material row's two required views, the text tv_material_text and the image
 * iv_select_tag, casts them into the holder's fields in that order, and nulls both fields on
 * unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SUWMaterialSelectAdapter$MaterialViewHolder$$ViewBinder<T extends SUWMaterialSelectAdapter.MaterialViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_material_text, "field 'tvMaterialText'");
        target.tvMaterialText = finder.castView(view, R.id.tv_material_text, "field 'tvMaterialText'");
        // The local view variable is reused for each lookup; a missing id fails during bind with a
        // message naming the field.
        view = finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'");
        target.ivSelectTag = finder.castView(view, R.id.iv_select_tag, "field 'ivSelectTag'");
    }

    @Override
    public void unbind(T target) {
        target.tvMaterialText = null;
        target.ivSelectTag = null;
    }
}
