/*
 * Binds the check mark image and the category name label of a TbUploadShopCategoryAdapter.Holder
 * by id and nulls them on unbind. The Holder's root layout is not bound here; it is taken from the
 * item view itself.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class TbUploadShopCategoryAdapter$Holder$$ViewBinder<T extends TbUploadShopCategoryAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.mCheckIv = null;
        target.mShopCategoryTv = null;
    }

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Fails with the quoted field name if iv_check is missing from the item layout.
        target.mCheckIv = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_check,
                "field 'mCheckIv'"),
                R.id.iv_check,
                "field 'mCheckIv'");


        target.mShopCategoryTv = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_shop_category,
                "field 'mShopCategoryTv'"),
                R.id.tv_shop_category,
                "field 'mShopCategoryTv'");

    }

}
