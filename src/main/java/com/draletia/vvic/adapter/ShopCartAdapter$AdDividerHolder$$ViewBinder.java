/*
 * Generated ButterKnife binder for AdDividerHolder: bind finds the required tv_divider_title view
 * in source and casts it into mDividerTitleTv, and unbind sets that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopCartAdapter$AdDividerHolder$$ViewBinder<T extends ShopCartAdapter.AdDividerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mDividerTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_divider_title, "field 'mDividerTitleTv'"), R.id.tv_divider_title, "field 'mDividerTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mDividerTitleTv = null;
    }
}
