/*
 * Resolves a visitor row's two required views, the tag container ll_tags_layout and the name text
 * tv_custom_name, casts them into the holder's fields in that order, and nulls both on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SaleCustomInfoAdapter$CustomInfoViewHolder$$ViewBinder<T extends SaleCustomInfoAdapter.CustomInfoViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any missing id fails here during bind, and the error message names the field it was
        // meant for.
        view = finder.findRequiredView(source, R.id.ll_tags_layout, "field 'llTagsLayout'");
        target.llTagsLayout = finder.castView(view, R.id.ll_tags_layout, "field 'llTagsLayout'");
        view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'tvCustomName'");
        target.tvCustomName = finder.castView(view, R.id.tv_custom_name, "field 'tvCustomName'");
    }

    @Override
    public void unbind(T target) {
        target.llTagsLayout = null;
        target.tvCustomName = null;
    }
}
