/*
 * Copies the views of one order group row into the fields of a StockWarehousedOrderAdapter.Holder,
 * and later drops them again. ButterKnife.bind in the holder's constructor runs bind, which has to
 * finish before the holder's fields are used, and unbind nulls the same four fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockWarehousedOrderAdapter$Holder$$ViewBinder<T extends StockWarehousedOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field text when the row has no view with that id,
        // and castView then checks the view against the field's declared type.
        target.mGroupDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_date, "field 'mGroupDateTv'"), R.id.tv_group_date, "field 'mGroupDateTv'");
        target.mGroupCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_count, "field 'mGroupCountTv'"), R.id.tv_group_count, "field 'mGroupCountTv'");
        target.mGroupAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_amount, "field 'mGroupAmountTv'"), R.id.tv_group_amount, "field 'mGroupAmountTv'");
        // mItemRv is the nested list that the holder later gives its own item adapter and layout
        // manager.
        target.mItemRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_item, "field 'mItemRv'"), R.id.rv_item, "field 'mItemRv'");
    }

    @Override
    public void unbind(T target) {
        target.mGroupDateTv = null;
        target.mGroupCountTv = null;
        target.mGroupAmountTv = null;
        target.mItemRv = null;
    }
}
