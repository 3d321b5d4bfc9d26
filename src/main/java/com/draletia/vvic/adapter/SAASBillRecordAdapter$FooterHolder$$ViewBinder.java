/*
 * Connects FooterHolder's three TextView fields to the footer layout's count, discount and
 * real-pay views, and clears them again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASBillRecordAdapter$FooterHolder$$ViewBinder<T extends SAASBillRecordAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up by id in source and must exist. The quoted field name only labels
        // the failure, and castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
        target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'mDiscountTv'");
        target.mDiscountTv = finder.castView(view, R.id.tv_discount, "field 'mDiscountTv'");
        view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'mRealPayTv'");
        target.mRealPayTv = finder.castView(view, R.id.tv_real_pay, "field 'mRealPayTv'");
    }

    @Override
    public void unbind(T target) {
        target.mCountTv = null;
        target.mDiscountTv = null;
        target.mRealPayTv = null;
    }
}
