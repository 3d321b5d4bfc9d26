/*
 * Fills and clears the single category name field of a
 * ProductRankRecommendTypeAdapter.RankRecommendTypeHolder, found under the tv_type_name id in the
 * item view, which must be a TextView.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankRecommendTypeAdapter$RankRecommendTypeHolder$$ViewBinder<T extends ProductRankRecommendTypeAdapter.RankRecommendTypeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type_name,"field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tv_type_name,"field 'tvTypeName'");
    }

    @Override
    public void unbind(T target) {
        target.tvTypeName = null;
    }
}
