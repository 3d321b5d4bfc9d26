/*
 * Puts the title row's container into mContainerLayout by resource id, failing if the id is
 * absent; unbind sets the field back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASProductPriceTitleView$$ViewBinder<T extends SAASProductPriceTitleView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mContainerLayout = null;
    }
}
