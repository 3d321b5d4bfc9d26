/*
 * Binds MarketMainAdapter.Holder's single text field to the tv_market view, failing if that view
 * is missing, and nulls it on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MarketMainAdapter$Holder$$ViewBinder<T extends MarketMainAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
        target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    }

    @Override public void unbind(T target) {
        target.mMarketTv = null;
    }
}
