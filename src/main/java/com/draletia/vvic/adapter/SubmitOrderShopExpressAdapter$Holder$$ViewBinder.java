/*
 * Copies the shop order row's views into a SubmitOrderShopExpressAdapter.Holder and clears them
 * again. bind finds each of five ids in source, casts it to the field's type and stores it: a
 * LinearLayout for the product container and TextViews for the rest. unbind nulls the same fields.
 * The quoted field names are only the descriptions ButterKnife reports when a view is missing or
 * of another type.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SubmitOrderShopExpressAdapter$Holder$$ViewBinder<T extends SubmitOrderShopExpressAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.tv_order_name, "field 'mOrderNameTv'");
        target.mOrderNameTv = (TextView) finder.castView(view, R.id.tv_order_name, "field 'mOrderNameTv'");
        // The container is typed as a LinearLayout because the adapter adds and removes product
        // views in it at bind time.
        view = (View)finder.findRequiredView(source, R.id.ll_product_container, "field 'mContainerLayout'");
        target.mContainerLayout = (LinearLayout) finder.castView(view, R.id.ll_product_container, "field 'mContainerLayout'");
        view = (View)finder.findRequiredView(source, R.id.tv_product_total, "field 'mProductTotalTv'");
        target.mProductTotalTv = (TextView) finder.castView(view, R.id.tv_product_total, "field 'mProductTotalTv'");
        view = (View)finder.findRequiredView(source, R.id.tv_delivery, "field 'mDeliveryTv'");
        target.mDeliveryTv = (TextView) finder.castView(view, R.id.tv_delivery, "field 'mDeliveryTv'");
        view = (View)finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'");
        target.mExpressTv = (TextView) finder.castView(view, R.id.tv_express, "field 'mExpressTv'");
    }

    @Override
    public void unbind(T target) {
        target.mOrderNameTv = null;
        target.mContainerLayout = null;
        target.mProductTotalTv = null;
        target.mDeliveryTv = null;
        target.mExpressTv = null;
    }
}
