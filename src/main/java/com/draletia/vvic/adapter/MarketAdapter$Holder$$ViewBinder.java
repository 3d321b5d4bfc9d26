/*
 * Copies references to the row's child views into the fields of a MarketAdapter.Holder, and clears
 * them again. bind looks up each view by its resource id in the inflated item layout, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * The Holder constructor calls ButterKnife.bind(this, itemView), which resolves this binder, so
 * every field is filled before the adapter's listeners or onBindViewHolder touch them.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Generic over any T that extends Holder, so the same assignments fill the fields that Holder
 * declares for a subclass too. It writes Holder's package-private fields directly, so it has to
 * stay in the adapter package.
 */
public class MarketAdapter$Holder$$ViewBinder<T extends MarketAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each pair first finds the view by id in source,
    // then casts it to the field's type, which castView infers from the assignment target. The
    // quoted field description is used only in the exception text if the id is missing or the view
    // has the wrong type. Such a failure stops bind part way: fields already assigned stay set and
    // later ones stay null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlackListTv'");
    target.mBlackListTv = finder.castView(view, R.id.tv_blacklist, "field 'mBlackListTv'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'");
    target.mStrengthIv = finder.castView(view, R.id.iv_slzz, "field 'mStrengthIv'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
    target.mGoldIv = finder.castView(view, R.id.iv_gold, "field 'mGoldIv'");
    view = finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    target.mCooperateShopTagIv = finder.castView(view, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    view = finder.findRequiredView(source, R.id.ll_real_order, "field 'mLayoutRealOrder'");
    target.mLayoutRealOrder = finder.castView(view, R.id.ll_real_order, "field 'mLayoutRealOrder'");
    view = finder.findRequiredView(source, R.id.tv_real_order_rate, "field 'mRealOrderTv'");
    target.mRealOrderTv = finder.castView(view, R.id.tv_real_order_rate, "field 'mRealOrderTv'");
    // The view under this id must really be a FullRedRatingBar in the layout, because the adapter
    // calls setRating on it; another widget type makes the cast throw here.
    view = finder.findRequiredView(source, R.id.fe_rb_real_order, "field 'mRtRealOrder'");
    target.mRtRealOrder = finder.castView(view, R.id.fe_rb_real_order, "field 'mRtRealOrder'");
    view = finder.findRequiredView(source, R.id.ll_send_goods, "field 'mLayoutSendGoods'");
    target.mLayoutSendGoods = finder.castView(view, R.id.ll_send_goods, "field 'mLayoutSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_rate, "field 'mGoodsRateTv'");
    target.mGoodsRateTv = finder.castView(view, R.id.tv_goods_rate, "field 'mGoodsRateTv'");
    view = finder.findRequiredView(source, R.id.fe_rb_send_goods, "field 'mRtSendGoods'");
    target.mRtSendGoods = finder.castView(view, R.id.fe_rb_send_goods, "field 'mRtSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'");
    target.mSloganTv = finder.castView(view, R.id.tv_slogan, "field 'mSloganTv'");
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'mFocusLL'");
    target.mFocusLL = finder.castView(view, R.id.ll_focus, "field 'mFocusLL'");
    view = finder.findRequiredView(source, R.id.iv_unfocus, "field 'mUnFocusIv'");
    target.mUnFocusIv = finder.castView(view, R.id.iv_unfocus, "field 'mUnFocusIv'");
    view = finder.findRequiredView(source, R.id.tv_unfocus, "field 'mUnFocusTv'");
    target.mUnFocusTv = finder.castView(view, R.id.tv_unfocus, "field 'mUnFocusTv'");
    view = finder.findRequiredView(source, R.id.ll_shop_img, "field 'mShopImgLL'");
    target.mShopImgLL = finder.castView(view, R.id.ll_shop_img, "field 'mShopImgLL'");
    // The three thumbnail slots are bound separately. The adapter tags each one with its row
    // position under its own tag key and gives each one its own click listener.
    view = finder.findRequiredView(source, R.id.iv_shop_img0, "field 'mShopImgIv0'");
    target.mShopImgIv0 = finder.castView(view, R.id.iv_shop_img0, "field 'mShopImgIv0'");
    view = finder.findRequiredView(source, R.id.iv_shop_img1, "field 'mShopImgIv1'");
    target.mShopImgIv1 = finder.castView(view, R.id.iv_shop_img1, "field 'mShopImgIv1'");
    view = finder.findRequiredView(source, R.id.iv_shop_img2, "field 'mShopImgIv2'");
    target.mShopImgIv2 = finder.castView(view, R.id.iv_shop_img2, "field 'mShopImgIv2'");
    view = finder.findRequiredView(source, R.id.tv_main_product, "field 'mMainProductTv'");
    target.mMainProductTv = finder.castView(view, R.id.tv_main_product, "field 'mMainProductTv'");
    view = finder.findRequiredView(source, R.id.tv_clothes_type_one, "field 'mTvClothesTypeOne'");
    target.mTvClothesTypeOne = finder.castView(view, R.id.tv_clothes_type_one, "field 'mTvClothesTypeOne'");
    view = finder.findRequiredView(source, R.id.tv_clothes_type_two, "field 'mTvClothesTypeTwo'");
    target.mTvClothesTypeTwo = finder.castView(view, R.id.tv_clothes_type_two, "field 'mTvClothesTypeTwo'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mTvMarket'");
    target.mTvMarket = finder.castView(view, R.id.tv_market, "field 'mTvMarket'");
  }

  /**
   * The fields cleared here must match the fields bound above one for one. A view field added to
   * Holder needs a line in both methods, or unbind leaves that reference in place.
   */
  @Override
  public void unbind(T target) {
    target.mShopNameTv = null;
    target.mBlackListTv = null;
    target.mStrengthIv = null;
    target.mGoldIv = null;
    target.mCooperateShopTagIv = null;
    target.mLayoutRealOrder = null;
    target.mRealOrderTv = null;
    target.mRtRealOrder = null;
    target.mLayoutSendGoods = null;
    target.mGoodsRateTv = null;
    target.mRtSendGoods = null;
    target.mSloganTv = null;
    target.mFocusLL = null;
    target.mUnFocusIv = null;
    target.mUnFocusTv = null;
    target.mShopImgLL = null;
    target.mShopImgIv0 = null;
    target.mShopImgIv1 = null;
    target.mShopImgIv2 = null;
    target.mMainProductTv = null;
    target.mTvClothesTypeOne = null;
    target.mTvClothesTypeTwo = null;
    target.mTvMarket = null;
  }
}
