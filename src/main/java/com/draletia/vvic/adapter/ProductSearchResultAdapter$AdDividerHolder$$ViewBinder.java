/*
 * Looks up the tv_divider_title view in a divider row and stores it in the holder's
 * mDividerTitleTv field, and unbind sets that field back to null. findRequiredView and castView
 * stop with an error that names the field if the view is missing or of another type.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ProductSearchResultAdapter$AdDividerHolder$$ViewBinder<T extends ProductSearchResultAdapter.AdDividerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_divider_title, "field 'mDividerTitleTv'");
        target.mDividerTitleTv = finder.castView(view, R.id.tv_divider_title, "field 'mDividerTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mDividerTitleTv = null;
    }
}
