/*
 * Connects the eight annotated fields of the Holder in CancelPintuanOrderDetailAdapter to views in
 * the row layout by resource id, and clears them on unbind. findRequiredView fetches each view
 * from the source. Six fields go through castView to reach their declared widget types, while two
 * are plain View fields.
 */
package com.draletia.vvic.activity.myorder.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CancelPintuanOrderDetailAdapter$Holder$$ViewBinder<T extends CancelPintuanOrderDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImgTv = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'mImgTv'"), R.id.iv_img, "field 'mImgTv'");
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mShopNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mArtNoTv = finder.castView(finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'"), R.id.tv_art_no, "field 'mArtNoTv'");
        target.mSkuContainerView = finder.castView(finder.findRequiredView(source, R.id.ll_sku_container, "field 'mSkuContainerView'"), R.id.ll_sku_container, "field 'mSkuContainerView'");
        // mDividerView and mGoodsView are declared as View, so the found view is assigned directly
        // without a castView step.
        target.mDividerView = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
        target.mGoodsView = finder.findRequiredView(source, R.id.rl_goods_view, "field 'mGoodsView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's view references; the holder must not touch them
        // after unbind.
        target.mImgTv = null;
        target.mTitleTv = null;
        target.mShopNameTv = null;
        target.mPriceTv = null;
        target.mArtNoTv = null;
        target.mSkuContainerView = null;
        target.mDividerView = null;
        target.mGoodsView = null;
    }
}
