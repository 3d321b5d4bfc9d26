/*
 * ButterKnife binder: bind finds both required child views in the source by id and casts them into
 * the target's fields, and fails with the quoted field name if one is missing.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ChooseGoodsColorView$$ViewBinder<T extends ChooseGoodsColorView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_color_name, "field 'tvColorName'");
        target.tvColorName = finder.castView(view, R.id.tv_color_name, "field 'tvColorName'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields on unbind drops the target's references to the inflated views.
        target.tvColorName = null;
        target.tvCount = null;
    }
}
