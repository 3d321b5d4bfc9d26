/*
 * Binds the delivery filter's radio group (rg_stock) and confirm text (tv_confirm) onto the
 * target's fields. findRequiredView makes binding fail when either id is missing from the source;
 * unbind clears both references.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BillDeliveryFilterBusiness$$ViewBinder<T extends BillDeliveryFilterBusiness> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rg_stock, "field 'mDeliveryRadioGroup'");
        target.mDeliveryRadioGroup = finder.castView(view, R.id.rg_stock, "field 'mDeliveryRadioGroup'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
        target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's hold on the views; calling the target's listener
        // code after this would hit null fields.
        target.mDeliveryRadioGroup = null;
        target.confirmTv = null;
    }
}
