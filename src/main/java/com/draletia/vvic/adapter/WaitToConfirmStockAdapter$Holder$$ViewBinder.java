/*
 * Connects a WaitToConfirmStockAdapter.Holder to its views. bind finds the content layout, goods
 * number text and SKU list by id in the source and casts each into the matching holder field.
 * unbind sets those fields back to null. findRequiredView fails when an id is absent, and it names
 * the field in its error message.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class WaitToConfirmStockAdapter$Holder$$ViewBinder<T extends WaitToConfirmStockAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
        view = finder.findRequiredView(source, R.id.tv_goods_no, "field 'mGoodsNoTv'");
        target.mGoodsNoTv = finder.castView(view, R.id.tv_goods_no, "field 'mGoodsNoTv'");
        view = finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'");
        target.mSkuRv = finder.castView(view, R.id.rv_sku, "field 'mSkuRv'");
    }

    @Override public void unbind(T target) {
        target.mContentLayout = null;
        target.mGoodsNoTv = null;
        target.mSkuRv = null;
    }
}
