/*
 * Puts the price row's SKU text view and price container into their fields by resource id, casting
 * each to the field's type, and unbind clears both references.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASProductPriceItemView$$ViewBinder<T extends SAASProductPriceItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout; the quoted field name is
        // what that failure reports.
        view = finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'");
        target.mSkuTv = finder.castView(view, R.id.tv_sku, "field 'mSkuTv'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mSkuTv = null;
        target.mContainerLayout = null;
    }
}
