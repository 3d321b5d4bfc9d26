/*
 * Looks up the four views of a negotiation extra-data row (key text, value text, copy button and
 * picture container) by resource id. It casts each one to the type of its
 * StallNegotiationExtDataAdapter.Holder field, and unbind sets the fields back to null. A missing
 * id or a mismatched view type makes bind fail, with the field name in the message.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallNegotiationExtDataAdapter$Holder$$ViewBinder<T extends StallNegotiationExtDataAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ext_key, "field 'mExtKeyTv'");
        target.mExtKeyTv = finder.castView(view, R.id.tv_ext_key, "field 'mExtKeyTv'");
        view = finder.findRequiredView(source, R.id.tv_ext_value, "field 'mExtValueTv'");
        target.mExtValueTv = finder.castView(view, R.id.tv_ext_value, "field 'mExtValueTv'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTv'");
        target.mCopyTv = finder.castView(view, R.id.tv_copy, "field 'mCopyTv'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'mPicLayout'");
        target.mPicLayout = finder.castView(view, R.id.ll_pic, "field 'mPicLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these lets the holder drop its references to the row's views.
        target.mExtKeyTv = null;
        target.mExtValueTv = null;
        target.mCopyTv = null;
        target.mPicLayout = null;
    }
}
