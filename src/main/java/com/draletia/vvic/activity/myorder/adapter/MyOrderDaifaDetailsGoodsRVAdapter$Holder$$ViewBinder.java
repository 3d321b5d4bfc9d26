/*
 * Connects the eight view fields of the goods-row holder to views found by id in a given source,
 * and clears them again. bind looks up each id as a required view and casts it to the field's
 * type, passing the field name for error messages. unbind sets every field back to null, so the
 * holder stops holding the views.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MyOrderDaifaDetailsGoodsRVAdapter$Holder$$ViewBinder<T extends MyOrderDaifaDetailsGoodsRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // id used here must exist in the row layout.
        target.mImgTv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImgTv'"), R.id.iv_img, "field 'mImgTv'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mArtNoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'"), R.id.tv_art_no, "field 'mArtNoTv'");
        target.mSkuContainerView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sku_container, "field 'mSkuContainerView'"), R.id.ll_sku_container, "field 'mSkuContainerView'");
        // No cast is needed here because the divider field is typed as a plain View.
        target.mDividerView = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
        target.mDealOrderTipsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'"), R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'");
        target.mGoodsInStockTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_in_stock, "field 'mGoodsInStockTv'"), R.id.tv_goods_in_stock, "field 'mGoodsInStockTv'");
    }

    @Override
    public void unbind(T target) {
        // This clears the same set of fields that bind fills, so a field added there needs a
        // matching null here.
        target.mImgTv = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mArtNoTv = null;
        target.mSkuContainerView = null;
        target.mDividerView = null;
        target.mDealOrderTipsTv = null;
        target.mGoodsInStockTv = null;
    }
}
