/*
 * Binds the category image, name, new-items text and new-flag image of a category cell onto
 * NewProductAllCategoryAdapter.Holder, and clears them on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewProductAllCategoryAdapter$Holder$$ViewBinder<T extends NewProductAllCategoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required; a layout missing one of these ids fails during bind, naming the
        // field in the error.
        view = finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'");
        target.mCategoryIv = finder.castView(view, R.id.iv_category, "field 'mCategoryIv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_new_info, "field 'mNewInfoTv'");
        target.mNewInfoTv = finder.castView(view, R.id.tv_new_info, "field 'mNewInfoTv'");
        view = finder.findRequiredView(source, R.id.iv_new_flag, "field 'ivNewFlag'");
        target.ivNewFlag = finder.castView(view, R.id.iv_new_flag, "field 'ivNewFlag'");
    }

    /**
     * Drops every view reference, so the holder cannot reach its views again until it is bound
     * again.
     */
    @Override public void unbind(T target) {
        target.mCategoryIv = null;
        target.mNameTv = null;
        target.mNewInfoTv = null;
        target.ivNewFlag = null;
    }
}
