/*
 * Fills the view fields of a RankingListGzAdapter.OtherHolder from an inflated row and clears them
 * again. bind looks up each field's view by resource id through the ButterKnife Finder and casts
 * it to the field's declared type, and unbind sets every one of those fields back to null.
 * ButterKnife.bind on the holder runs bind, so the holder's fields can be used as soon as that
 * call returns.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingListGzAdapter$OtherHolder$$ViewBinder<T extends RankingListGzAdapter.OtherHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_num, "field 'mTvUploadNum'");
    target.mTvUploadNum = finder.castView(view, R.id.tv_upload_num, "field 'mTvUploadNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'");
    // rvGoodsImg is the nested grid that the adapter's showOtherGoods fills with product images.
    view = finder.findRequiredView(source, R.id.rv_goods_img, "field 'rvGoodsImg'");
    target.rvGoodsImg = finder.castView(view, R.id.rv_goods_img, "field 'rvGoodsImg'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mAttentionIv'");
    target.mAttentionIv = finder.castView(view, R.id.iv_attention, "field 'mAttentionIv'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionTv'");
    target.mAttentionTv = finder.castView(view, R.id.tv_attention, "field 'mAttentionTv'");
  }

  @Override
  public void unbind(T target) {
    target.mNumberTv = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mSaleTv = null;
    target.mItemLayout = null;
    target.mBlackListShopNameTv = null;
    target.mTvUploadNum = null;
    target.mTvSaleNum = null;
    target.rvGoodsImg = null;
    target.mLlAttention = null;
    target.mAttentionIv = null;
    target.mAttentionTv = null;
  }
}
