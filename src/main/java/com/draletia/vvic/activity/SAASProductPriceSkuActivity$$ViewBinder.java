/*
 * Copies the SKU label, level-row container and title bar of the single-SKU price screen from the
 * inflated layout into the activity's fields, and clears them on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASProductPriceSkuActivity$$ViewBinder<T extends SAASProductPriceSkuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if its id is missing from the layout.
        target.mSkuTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'"), R.id.tv_sku, "field 'mSkuTv'");
        target.mContainerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mSkuTv = null;
        target.mContainerLayout = null;
        target.mTitleBar = null;
    }
}
