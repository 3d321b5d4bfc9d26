/*
 * Fills the product row holder's mProductView from the view with id pv in source, cast to
 * MyOrderProductView. unbind clears it to null. The quoted name only describes the field in
 * ButterKnife's error for a missing or mistyped view.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.MyOrderProductView;

public class SubmitOrderProductListAdapter$Holder$$ViewBinder<T extends SubmitOrderProductListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.pv, "field 'mProductView'");
        target.mProductView = (MyOrderProductView) finder.castView(view, R.id.pv, "field 'mProductView'");
    }

    @Override
    public void unbind(T target) {
        target.mProductView = null;
    }
}
