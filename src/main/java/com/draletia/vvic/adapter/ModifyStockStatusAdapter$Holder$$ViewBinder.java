/*
 * Fills the four view fields of an order row holder from its inflated layout: the content
 * background, the buyer text, the order number and the nested SKU list. unbind sets each of the
 * four back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ModifyStockStatusAdapter$Holder$$ViewBinder<T extends ModifyStockStatusAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content_bg, "field 'mContentBgLayout'");
    target.mContentBgLayout = finder.castView(view, R.id.ll_content_bg, "field 'mContentBgLayout'");
    view = finder.findRequiredView(source, R.id.tv_buyer_info, "field 'mBuyerInfoTv'");
    target.mBuyerInfoTv = finder.castView(view, R.id.tv_buyer_info, "field 'mBuyerInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    // The view at rv_sku is cast to the holder's declared list type, so the layout must use that
    // type for the id.
    view = finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'");
    target.mSkuRv = finder.castView(view, R.id.rv_sku, "field 'mSkuRv'");
  }

  @Override
  public void unbind(T target) {
    target.mContentBgLayout = null;
    target.mBuyerInfoTv = null;
    target.mOrderNoTv = null;
    target.mSkuRv = null;
  }
}
