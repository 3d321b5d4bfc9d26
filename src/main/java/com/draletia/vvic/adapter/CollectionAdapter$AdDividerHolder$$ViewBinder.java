/*
 * Binds and unbinds the divider holder's title view: bind finds the required view by its id and
 * casts it into mDividerTitleTv, and unbind sets that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CollectionAdapter$AdDividerHolder$$ViewBinder<T extends CollectionAdapter.AdDividerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_divider_title, "field 'mDividerTitleTv'");
        target.mDividerTitleTv = finder.castView(view, R.id.tv_divider_title, "field 'mDividerTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mDividerTitleTv = null;
    }
}
