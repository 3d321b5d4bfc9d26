/*
 * Binds MarketSelectFloorAdapter.Holder's single floor text field to the tv_floor view, failing if
 * that view is missing, and nulls it on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MarketSelectFloorAdapter$Holder$$ViewBinder<T extends MarketSelectFloorAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_floor, "field 'mFloorTv'");
        target.mFloorTv = finder.castView(view, R.id.tv_floor, "field 'mFloorTv'");
    }

    @Override public void unbind(T target) {
        target.mFloorTv = null;
    }
}
