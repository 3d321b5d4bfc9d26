/*
 * Connects HeaderHolder's six TextView fields to the header layout's views by id when
 * ButterKnife.bind runs in the holder constructor, and nulls them all on unbind. The adapter
 * attaches its click listeners right after bind, so these fields must be filled first.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASBillRecordAdapter$HeaderHolder$$ViewBinder<T extends SAASBillRecordAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null, and names the field in
        // its message. castView then gives the view the field's TextView type.
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNo'");
        target.mOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'mCustomerTv'");
        target.mCustomerTv = finder.castView(view, R.id.tv_customer, "field 'mCustomerTv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_printer, "field 'mPrinterTv'");
        target.mPrinterTv = finder.castView(view, R.id.tv_printer, "field 'mPrinterTv'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mMoreTv'");
        target.mMoreTv = finder.castView(view, R.id.tv_more, "field 'mMoreTv'");
        view = finder.findRequiredView(source, R.id.tv_printer_add, "field 'mPrinterAddTv'");
        target.mPrinterAddTv = finder.castView(view, R.id.tv_printer_add, "field 'mPrinterAddTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops this holder's references to the inflated views.
        target.mOrderNo = null;
        target.mCustomerTv = null;
        target.mTimeTv = null;
        target.mPrinterTv = null;
        target.mMoreTv = null;
        target.mPrinterAddTv = null;
    }
}
