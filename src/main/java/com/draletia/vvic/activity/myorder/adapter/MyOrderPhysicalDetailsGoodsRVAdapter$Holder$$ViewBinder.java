/*
 * Looks up each view that the goods-row holder needs by its resource id in the item layout, stores
 * it in the matching holder field, and clears those fields again on unbind. bind uses
 * findRequiredView for every id, so the layout must contain all nine ids or binding fails.
 * castView converts each view to the field's declared type. The last string argument names the
 * field in the error raised when a view is absent.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MyOrderPhysicalDetailsGoodsRVAdapter$Holder$$ViewBinder<T extends MyOrderPhysicalDetailsGoodsRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgTv'");
    target.mImgTv = finder.castView(view, R.id.iv_img, "field 'mImgTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.ll_sku_container, "field 'mSkuContainerView'");
    target.mSkuContainerView = finder.castView(view, R.id.ll_sku_container, "field 'mSkuContainerView'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    // mDividerView and mGoodsView are declared as plain View, so they are assigned without
    // castView.
    target.mDividerView = view;
    view = finder.findRequiredView(source, R.id.rl_goods_view, "field 'mGoodsView'");
    target.mGoodsView = view;
    view = finder.findRequiredView(source, R.id.tv_wait_info, "field 'mWaitInfoTv'");
    target.mWaitInfoTv = finder.castView(view, R.id.tv_wait_info, "field 'mWaitInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_art_refund, "field 'mRefundView'");
    target.mRefundView = finder.castView(view, R.id.tv_art_refund, "field 'mRefundView'");
  }

  /**
   * Nulls the same nine fields that bind set, so the holder stops referencing the row's views;
   * rootView is not touched here because bind never sets it.
   */
  @Override public void unbind(T target) {
    target.mImgTv = null;
    target.mTitleTv = null;
    target.mShopNameTv = null;
    target.mArtNoTv = null;
    target.mSkuContainerView = null;
    target.mDividerView = null;
    target.mGoodsView = null;
    target.mWaitInfoTv = null;
    target.mRefundView = null;
  }
}
