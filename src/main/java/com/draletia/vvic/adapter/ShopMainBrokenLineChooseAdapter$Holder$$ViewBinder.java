/*
 * Looks up the item layout, check icon and label of a category choice row by id, and casts each
 * into its holder field. unbind nulls all three fields again. The item layout is the view whose
 * tag and click listener the adapter uses.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopMainBrokenLineChooseAdapter$Holder$$ViewBinder<T extends ShopMainBrokenLineChooseAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
        target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'");
        target.mExpressTv = finder.castView(view, R.id.tv_express, "field 'mExpressTv'");
    }

    @Override
    public void unbind(T target) {
        target.mItemLayout=null;
        target.mCheckIv=null;
        target.mExpressTv=null;
    }
}
