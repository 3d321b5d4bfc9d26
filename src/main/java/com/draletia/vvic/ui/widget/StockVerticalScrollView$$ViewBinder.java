/*
 * ButterKnife binder for StockVerticalScrollView: bind finds the two required child views by id in
 * source and casts them into the target's two content-view fields, and unbind sets both fields
 * back to null. The string arguments name the field in the error raised when a view is missing or
 * has the wrong type.
 */
package com.draletia.vvic.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockVerticalScrollView$$ViewBinder<T extends com.draletia.vvic.ui.widget.StockVerticalScrollView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.uscv_stock1, "field 'mUserStockContentView1'");
        target.mUserStockContentView1 = finder.castView(view, R.id.uscv_stock1, "field 'mUserStockContentView1'");
        view = finder.findRequiredView(source, R.id.uscv_stock2, "field 'mUserStockContentView2'");
        target.mUserStockContentView2 = finder.castView(view, R.id.uscv_stock2, "field 'mUserStockContentView2'");
    }

    @Override
    public void unbind(T target) {
        target.mUserStockContentView1 = null;
        target.mUserStockContentView2 = null;
    }
}
