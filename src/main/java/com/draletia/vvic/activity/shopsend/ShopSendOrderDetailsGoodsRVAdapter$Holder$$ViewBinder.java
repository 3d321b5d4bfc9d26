/*
 * Binds the fields of ShopSendOrderDetailsGoodsRVAdapter.Holder to the views in one goods item
 * layout. bind finds each ID in source through the finder, which requires the view to be present.
 * It casts each view to the field's declared type, except for two plain View fields that take the
 * view directly. unbind nulls the same eleven fields. No click listeners are attached here; the
 * holder's constructor attaches its own after binding.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendOrderDetailsGoodsRVAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.activity.shopsend.ShopSendOrderDetailsGoodsRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgTv'");
    target.mImgTv = finder.castView(view, R.id.iv_img, "field 'mImgTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.ll_sku_container, "field 'mSkuContainerView'");
    target.mSkuContainerView = finder.castView(view, R.id.ll_sku_container, "field 'mSkuContainerView'");
    // mDividerView and mGoodsView are declared as plain View, so the found view is stored without
    // a cast.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    target.mDividerView = view;
    view = finder.findRequiredView(source, R.id.rl_goods_view, "field 'mGoodsView'");
    target.mGoodsView = view;
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'mDiscountLayout'");
    target.mDiscountLayout = finder.castView(view, R.id.ll_discount, "field 'mDiscountLayout'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mDiscountTv'");
    target.mDiscountTv = finder.castView(view, R.id.tv_discount, "field 'mDiscountTv'");
    // Each description string names the target field, so a missing view reports which field it was
    // required for.
    view = finder.findRequiredView(source, R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'");
    target.mDealOrderTipsTv = finder.castView(view, R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'");
  }

  /**
   * After unbind the holder's view fields are null, so the adapter must not bind data to this
   * holder again until it is rebound.
   */
  @Override
  public void unbind(T target) {
    target.mImgTv = null;
    target.mTitleTv = null;
    target.mShopNameTv = null;
    target.mPriceTv = null;
    target.mArtNoTv = null;
    target.mSkuContainerView = null;
    target.mDividerView = null;
    target.mGoodsView = null;
    target.mDiscountLayout = null;
    target.mDiscountTv = null;
    target.mDealOrderTipsTv = null;
  }
}
