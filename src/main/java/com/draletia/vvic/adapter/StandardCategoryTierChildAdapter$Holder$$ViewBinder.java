/*
 * Binds a category row's title TextView and its nested RecyclerView: bind finds each required view
 * by id, casts it and stores it on the holder, and unbind sets both fields to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StandardCategoryTierChildAdapter$Holder$$ViewBinder<T extends StandardCategoryTierChildAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // Title text view, found by its id.
        holder.tvCategoryTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category_two, "field 'tvCategoryTwo'"), R.id.tv_category_two, "field 'tvCategoryTwo'");
        // Inner list for the row's children; the field name says image view, but the cast is to
        // RecyclerView.
        holder.ivCategoryThree = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.iv_category_three, "field 'ivCategoryThree'"), R.id.iv_category_three, "field 'ivCategoryThree'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvCategoryTwo = null;
        holder.ivCategoryThree = null;
    }
}
