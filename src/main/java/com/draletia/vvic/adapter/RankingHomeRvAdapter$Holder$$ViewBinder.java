/*
 * Binds the category image and title of a ranking row. bind finds each required view by id in
 * source, casts it and assigns the matching holder field, and unbind clears both fields again.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RankingHomeRvAdapter$Holder$$ViewBinder<T extends RankingHomeRvAdapter.Holder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If iv_category or tv_title is absent from the layout, binding fails with the quoted
        // field name.
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.iv_category, "field 'mCategoryIv'");
        target.mCategoryIv = (android.widget.ImageView) finder.castView(view, com.draletia.vvic.R.id.iv_category, "field 'mCategoryIv'");
        view = (View) finder.findRequiredView(source, com.draletia.vvic.R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = (TextView) finder.castView(view, com.draletia.vvic.R.id.tv_title, "field 'mTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mCategoryIv = null;
        target.mTitleTv = null;
    }
}
