/*
 * Puts the level label, price input and clear icon of a level price item into their fields by
 * resource id, casting each to its field type. findRequiredView fails if an id is missing from the
 * layout. unbind nulls all three fields so the item drops its references.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASProductSkuLevelPriceItem$$ViewBinder<T extends SAASProductSkuLevelPriceItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'");
        target.mLevelTv = finder.castView(view, R.id.tv_level, "field 'mLevelTv'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'mPriceEt'");
        target.mPriceEt = finder.castView(view, R.id.et_price, "field 'mPriceEt'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    }

    @Override
    public void unbind(T target) {
        target.mLevelTv = null;
        target.mPriceEt = null;
        target.mClearIv = null;
    }
}
