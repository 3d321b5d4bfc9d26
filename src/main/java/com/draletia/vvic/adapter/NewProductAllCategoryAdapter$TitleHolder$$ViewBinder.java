/*
 * Binds the single title text view of a section header row onto
 * NewProductAllCategoryAdapter.TitleHolder and nulls it on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewProductAllCategoryAdapter$TitleHolder$$ViewBinder<T extends NewProductAllCategoryAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup: a header layout without tv_title fails here, naming mTitleTv.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    }

    @Override public void unbind(T target) {
        target.mTitleTv = null;
    }
}
