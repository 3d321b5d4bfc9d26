/*
 * Connects the after-sales item layout's views to the holder's fields, and releases them again.
 * bind looks up each of seventeen view IDs in the source, casts each view to the field's declared
 * type and stores it. unbind sets the same seventeen fields back to null, so it belongs after bind
 * and leaves the holder unusable until it is bound again.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type parameter ties the binder to the holder class or a subclass, so every field written
 * here must exist on that holder with a type compatible with its view.
 */
public class AfterSalesManagementStallAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.AfterSalesManagementStallAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the ID is absent. It is passed
    // again to castView for a wrong-type error.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'mSelectLayout'");
    target.mSelectLayout = finder.castView(view, R.id.ll_select, "field 'mSelectLayout'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'");
    target.mSelectIv = finder.castView(view, R.id.iv_select, "field 'mSelectIv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_order_no, "field 'mReverseOrderNoTv'");
    target.mReverseOrderNoTv = finder.castView(view, R.id.tv_reverse_order_no, "field 'mReverseOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_type, "field 'mReverseTypeTv'");
    target.mReverseTypeTv = finder.castView(view, R.id.tv_reverse_type, "field 'mReverseTypeTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.tv_item_sn, "field 'mItemSnTv'");
    target.mItemSnTv = finder.castView(view, R.id.tv_item_sn, "field 'mItemSnTv'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_apply_info, "field 'mReverseApplyInfoTv'");
    target.mReverseApplyInfoTv = finder.castView(view, R.id.tv_reverse_apply_info, "field 'mReverseApplyInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_buyer_info, "field 'mBuyerInfoTv'");
    target.mBuyerInfoTv = finder.castView(view, R.id.tv_buyer_info, "field 'mBuyerInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_status, "field 'mReverseStatusTv'");
    target.mReverseStatusTv = finder.castView(view, R.id.tv_reverse_status, "field 'mReverseStatusTv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_detail, "field 'mReverseDetailTv'");
    target.mReverseDetailTv = finder.castView(view, R.id.tv_reverse_detail, "field 'mReverseDetailTv'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'mTipsLayout'");
    target.mTipsLayout = finder.castView(view, R.id.ll_tips, "field 'mTipsLayout'");
    // The recharge view is stored in a field spelled mReChangeTv. The field name and the ID must
    // stay paired as written here and on the holder.
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mReChangeTv'");
    target.mReChangeTv = finder.castView(view, R.id.tv_recharge, "field 'mReChangeTv'");
    view = finder.findRequiredView(source, R.id.tv_reverse_order_tips, "field 'mReverseOrderTipsTv'");
    target.mReverseOrderTipsTv = finder.castView(view, R.id.tv_reverse_order_tips, "field 'mReverseOrderTipsTv'");
    // The button area is cast to whatever type the holder declares, so changing that field's type
    // needs a matching view in the layout.
    view = finder.findRequiredView(source, R.id.fl_button, "field 'mButtonLayout'");
    target.mButtonLayout = finder.castView(view, R.id.fl_button, "field 'mButtonLayout'");
  }

  /**
   * Clearing the fields drops the holder's references to the views. Any use of them afterwards
   * dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.mContentLayout = null;
    target.mSelectLayout = null;
    target.mSelectIv = null;
    target.mReverseOrderNoTv = null;
    target.mReverseTypeTv = null;
    target.mImgIv = null;
    target.mItemSnTv = null;
    target.mColorSizeTv = null;
    target.mReverseApplyInfoTv = null;
    target.mOrderNoTv = null;
    target.mBuyerInfoTv = null;
    target.mReverseStatusTv = null;
    target.mReverseDetailTv = null;
    target.mTipsLayout = null;
    target.mReChangeTv = null;
    target.mReverseOrderTipsTv = null;
    target.mButtonLayout = null;
  }
}
