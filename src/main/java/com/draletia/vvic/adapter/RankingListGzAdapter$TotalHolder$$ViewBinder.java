/*
 * Fills the view fields of a RankingListGzAdapter.TotalHolder from the inflated total-ranking row
 * and clears them again. bind finds each field by resource id through the ButterKnife Finder and
 * casts it to the field's declared type. The fields cover the rank badge, the shop texts, the red
 * and yellow rating rows, the attention button, the badge icons and the three product images.
 * unbind resets exactly those fields to null. TotalHolder's constructor uses mIv1 to mIv3 right
 * after ButterKnife.bind returns, so those views must resolve here first.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingListGzAdapter$TotalHolder$$ViewBinder<T extends RankingListGzAdapter.TotalHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: a missing id or a view of the wrong class makes ButterKnife fail
    // with the quoted field description, so the layout must hold all twenty-seven ids.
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
    // The red pair (partial and full bar) and the yellow pair below are shown and hidden against
    // each other by showSaleRate and showDeliveryRate, so all four bars must exist.
    view = finder.findRequiredView(source, R.id.rb_red, "field 'mRbRed'");
    target.mRbRed = finder.castView(view, R.id.rb_red, "field 'mRbRed'");
    view = finder.findRequiredView(source, R.id.rb_red_full, "field 'mRbRedFull'");
    target.mRbRedFull = finder.castView(view, R.id.rb_red_full, "field 'mRbRedFull'");
    view = finder.findRequiredView(source, R.id.rb_yellow, "field 'mRbYellow'");
    target.mRbYellow = finder.castView(view, R.id.rb_yellow, "field 'mRbYellow'");
    view = finder.findRequiredView(source, R.id.rb_yellow_full, "field 'mRbYellowFull'");
    target.mRbYellowFull = finder.castView(view, R.id.rb_yellow_full, "field 'mRbYellowFull'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    // These labels take the place of the red or yellow bar when the matching rate is negative.
    view = finder.findRequiredView(source, R.id.tv_insufficient_data_red, "field 'mInsufficienDataRed'");
    target.mInsufficienDataRed = finder.castView(view, R.id.tv_insufficient_data_red, "field 'mInsufficienDataRed'");
    view = finder.findRequiredView(source, R.id.tv_insufficient_data_yellow, "field 'mInsufficienDataYellow'");
    target.mInsufficienDataYellow = finder.castView(view, R.id.tv_insufficient_data_yellow, "field 'mInsufficienDataYellow'");
    view = finder.findRequiredView(source, R.id.tv_upload_num, "field 'mTvUploadNum'");
    target.mTvUploadNum = finder.castView(view, R.id.tv_upload_num, "field 'mTvUploadNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'");
    // mLayoutImg also carries the row position as its tag, and the three image click handlers read
    // it from there.
    view = finder.findRequiredView(source, R.id.ll_img, "field 'mLayoutImg'");
    target.mLayoutImg = finder.castView(view, R.id.ll_img, "field 'mLayoutImg'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mAttentionIv'");
    target.mAttentionIv = finder.castView(view, R.id.iv_attention, "field 'mAttentionIv'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionTv'");
    target.mAttentionTv = finder.castView(view, R.id.tv_attention, "field 'mAttentionTv'");
    view = finder.findRequiredView(source, R.id.rl_actual_sale_rate_of_goods, "field 'mLayoutSpRate'");
    target.mLayoutSpRate = finder.castView(view, R.id.rl_actual_sale_rate_of_goods, "field 'mLayoutSpRate'");
    view = finder.findRequiredView(source, R.id.rl_the_delivery_rate, "field 'mLayoutDeliveryRate'");
    target.mLayoutDeliveryRate = finder.castView(view, R.id.rl_the_delivery_rate, "field 'mLayoutDeliveryRate'");
    // mLineView is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mLineView = view;
    // TotalHolder's constructor casts the layout params of mIv1, mIv2 and mIv3 to
    // LinearLayout.LayoutParams, so in the layout their parent must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv_1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mSlzzIv'");
    target.mSlzzIv = finder.castView(view, R.id.iv_slzz, "field 'mSlzzIv'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
    target.mGoldIv = finder.castView(view, R.id.iv_gold, "field 'mGoldIv'");
    view = finder.findRequiredView(source, R.id.iv_first_class, "field 'mFirstClassIv'");
    target.mFirstClassIv = finder.castView(view, R.id.iv_first_class, "field 'mFirstClassIv'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv_2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv_3, "field 'mIv3'");
  }

  @Override
  public void unbind(T target) {
    target.mNumberTv = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mSaleTv = null;
    target.mItemLayout = null;
    target.mRbRed = null;
    target.mRbRedFull = null;
    target.mRbYellow = null;
    target.mRbYellowFull = null;
    target.mBlackListShopNameTv = null;
    target.mInsufficienDataRed = null;
    target.mInsufficienDataYellow = null;
    target.mTvUploadNum = null;
    target.mTvSaleNum = null;
    target.mLayoutImg = null;
    target.mLlAttention = null;
    target.mAttentionIv = null;
    target.mAttentionTv = null;
    target.mLayoutSpRate = null;
    target.mLayoutDeliveryRate = null;
    target.mLineView = null;
    target.mIv1 = null;
    target.mSlzzIv = null;
    target.mGoldIv = null;
    target.mFirstClassIv = null;
    target.mIv2 = null;
    target.mIv3 = null;
  }
}
