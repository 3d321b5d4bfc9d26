/*
 * Binds the four views of an extra-data row (key text, value text, copy label and picture strip)
 * onto a NegotiationExtDataAdapter.Holder, and clears them again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NegotiationExtDataAdapter$Holder$$ViewBinder<T extends NegotiationExtDataAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. A layout missing one of these ids fails here, with the quoted
        // field name in the error, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_ext_key, "field 'mExtKeyTv'");
        target.mExtKeyTv = finder.castView(view, R.id.tv_ext_key, "field 'mExtKeyTv'");
        view = finder.findRequiredView(source, R.id.tv_ext_value, "field 'mExtValueTv'");
        target.mExtValueTv = finder.castView(view, R.id.tv_ext_value, "field 'mExtValueTv'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTv'");
        target.mCopyTv = finder.castView(view, R.id.tv_copy, "field 'mCopyTv'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'mPicLayout'");
        target.mPicLayout = finder.castView(view, R.id.ll_pic, "field 'mPicLayout'");
    }

    /**
     * Nulls every bound field so the holder keeps no view references, and the holder must be bound
     * again before its views are used.
     */
    @Override public void unbind(T target) {
        target.mExtKeyTv = null;
        target.mExtValueTv = null;
        target.mCopyTv = null;
        target.mPicLayout = null;
    }
}
