/*
 * Connects a ShopCartProductView to the views of its inflated layout: bind looks up each required
 * id in source, casts it to the field's type and stores it on the target, and attaches debounced
 * click listeners that forward the iv_check, tv_state_btn and ll_color_size views to
 * target.checkClick. The quoted description in each call is the text ButterKnife puts in its error
 * when an id is missing or has the wrong type. unbind reverses only the field assignments.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

/**
 * ButterKnife.bind(this) in ShopCartProductView.initView runs bind with the view as both target
 * and source, so every id is searched among the row's own children.
 */
public class ShopCartProductView$$ViewBinder<T extends ShopCartProductView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup; each castView repeats the id and description so a
    // type mismatch is reported against the right view.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv' and method 'checkClick'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
    // Debouncing drops extra taps that arrive before the previous click has been handled, so one
    // double tap does not run checkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    // The state button shares checkClick with the check icon; the target tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_state_btn, "field 'mStateBtnTv' and method 'checkClick'");
    target.mStateBtnTv = finder.castView(view, R.id.tv_state_btn, "field 'mStateBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mOriginPriceTv'");
    target.mOriginPriceTv = finder.castView(view, R.id.tv_origin_price, "field 'mOriginPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_stock_lack, "field 'mStockLackTv'");
    target.mStockLackTv = finder.castView(view, R.id.tv_stock_lack, "field 'mStockLackTv'");
    view = finder.findRequiredView(source, R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'");
    target.mDealOrderTipsTv = finder.castView(view, R.id.tv_deal_order_tips, "field 'mDealOrderTipsTv'");
    view = finder.findRequiredView(source, R.id.iv_lack, "field 'mLackIv'");
    target.mLackIv = finder.castView(view, R.id.iv_lack, "field 'mLackIv'");
    view = finder.findRequiredView(source, R.id.tv_refund_flag, "field 'mRefundFlagTv'");
    target.mRefundFlagTv = finder.castView(view, R.id.tv_refund_flag, "field 'mRefundFlagTv'");
    view = finder.findRequiredView(source, R.id.tv_goods_in_stock, "field 'mGoodsInStockTv'");
    target.mGoodsInStockTv = finder.castView(view, R.id.tv_goods_in_stock, "field 'mGoodsInStockTv'");
    // ll_color_size has no field, only a listener, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_color_size, "method 'checkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listeners set in bind stay on the views.
    target.mImageView = null;
    target.mCheckIv = null;
    target.mTitleTv = null;
    target.mStateBtnTv = null;
    target.mColorSizeTv = null;
    target.mNumTv = null;
    target.mPriceTv = null;
    target.mOriginPriceTv = null;
    target.mCountTv = null;
    target.mStockLackTv = null;
    target.mDealOrderTipsTv = null;
    target.mLackIv = null;
    target.mRefundFlagTv = null;
    target.mGoodsInStockTv = null;
  }
}
