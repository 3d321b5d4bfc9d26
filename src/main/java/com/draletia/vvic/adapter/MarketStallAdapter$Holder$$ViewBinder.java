/*
 * Looks up the three views of a stall list row by resource id, stores them in the holder's fields,
 * and sets those fields back to null on unbind. Each lookup is required and typed. A missing id,
 * or a view of another type, stops the bind with an error that names the field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MarketStallAdapter$Holder$$ViewBinder<T extends MarketStallAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
        target.mNumberTv = (TextView) finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
        target.mItemLayout = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
    }

    /**
     * Drops the references so the holder no longer keeps this row's views, and its fields read
     * null until it is bound again.
     */
    @Override
    public void unbind(T target) {
        target.mNumberTv = null;
        target.mNameTv = null;
        target.mItemLayout = null;
    }
}
