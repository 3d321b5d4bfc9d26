/*
 * Binds a proxy order group row. It finds tv_art_no and ll_container in source and casts them to
 * the holder's TextView and LinearLayout fields, stopping with an error that names the field if
 * either is missing or of another type. unbind nulls both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ProxyOrderDetailAdapter$Holder$$ViewBinder<T extends ProxyOrderDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
        target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mArtNoTv = null;
        target.mContainerLayout = null;
    }
}
