/*
 * Binds a category chip's single TextView: bind finds the required view by id, casts it and stores
 * it on the holder, and unbind sets it to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StandardCategoryTierGrandChildAdapter$Holder$$ViewBinder<T extends StandardCategoryTierGrandChildAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvCategory = null;
    }
}
