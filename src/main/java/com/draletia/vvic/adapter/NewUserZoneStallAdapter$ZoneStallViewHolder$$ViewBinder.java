/*
 * Wires the twelve view fields shared by every stall row holder. bind looks up each id in the
 * source view and casts the view to the field's declared type, and unbind nulls the same fields.
 * The JX and SL binders extend this class and call its bind and unbind before handling their own
 * fields, so both row layouts go through these lookups.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneStallAdapter$ZoneStallViewHolder$$ViewBinder<T extends NewUserZoneStallAdapter.ZoneStallViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, when the id is absent from the inflated
    // layout, so every layout bound through this class needs all twelve ids.
    target.mShopNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mBlacklistTv = finder.castView(finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlacklistTv'"), R.id.tv_blacklist, "field 'mBlacklistTv'");
    target.mStrengthIv = finder.castView(finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'"), R.id.iv_slzz, "field 'mStrengthIv'");
    target.mGoldIv = finder.castView(finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'"), R.id.iv_gold, "field 'mGoldIv'");
    target.mCooperateShopTagIv = finder.castView(finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'"), R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    target.mShopYearTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_year, "field 'mShopYearTv'"), R.id.tv_shop_year, "field 'mShopYearTv'");
    target.mFocusShopNumTv = finder.castView(finder.findRequiredView(source, R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'"), R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'");
    target.tvSlogan = finder.castView(finder.findRequiredView(source, R.id.tv_slogan, "field 'tvSlogan'"), R.id.tv_slogan, "field 'tvSlogan'");
    target.ivFollow = finder.castView(finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow'"), R.id.iv_follow, "field 'ivFollow'");
    target.mCategoryTv = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
    target.mAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
    target.rvGoodsImg = finder.castView(finder.findRequiredView(source, R.id.rv_goods_img, "field 'rvGoodsImg'"), R.id.rv_goods_img, "field 'rvGoodsImg'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder's fields are null, and any code touching them before the next bind
    // would hit a NullPointerException.
    target.mShopNameTv = null;
    target.mBlacklistTv = null;
    target.mStrengthIv = null;
    target.mGoldIv = null;
    target.mCooperateShopTagIv = null;
    target.mShopYearTv = null;
    target.mFocusShopNumTv = null;
    target.tvSlogan = null;
    target.ivFollow = null;
    target.mCategoryTv = null;
    target.mAddressTv = null;
    target.rvGoodsImg = null;
  }
}
