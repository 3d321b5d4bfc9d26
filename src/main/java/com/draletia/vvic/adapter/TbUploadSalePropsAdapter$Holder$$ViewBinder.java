/*
 * Looks up the four views of a TbUploadSalePropsAdapter.Holder by id and clears them again. The
 * Holder constructor reaches bind through ButterKnife.bind, and onBindViewHolder and the click
 * listener both rely on all four fields being set.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class TbUploadSalePropsAdapter$Holder$$ViewBinder<T extends TbUploadSalePropsAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        // unbind nulls every bound field, so the holder holds no view references afterwards, and
        // any use of these fields before a new bind sees null.
        target.mColorSizeTv = null;
        target.mPriceTv = null;
        target.mStockTv = null;
        target.mRootLayout = null;
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks the id up inside source and fails with the quoted field
        // description if the layout lacks it; castView then casts the view to the field's declared
        // type.
        target.mColorSizeTv = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_color_size,
                "field 'mColorSizeTv'"),
                R.id.tv_color_size,
                "field 'mColorSizeTv'");

        target.mPriceTv = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_price,
                "field 'mPriceTv'"),
                R.id.tv_price,
                "field 'mPriceTv'");

        target.mStockTv = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_stock,
                "field 'mStockTv'"),
                R.id.tv_stock,
                "field 'mStockTv'");

        target.mRootLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.rl_root,
                "field 'mRootLayout'"),
                R.id.rl_root,
                "field 'mRootLayout'");

    }

}
