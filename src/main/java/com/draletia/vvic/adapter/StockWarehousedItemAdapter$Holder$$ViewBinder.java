/*
 * Attaches a StockWarehousedItemAdapter.Holder to its row views when ButterKnife.bind runs. bind
 * finds five required ids, from the image to the nested SKU RecyclerView, casts each view and
 * assigns it to the matching field. unbind nulls all five. A missing id fails in bind, with the
 * quoted field name in the message.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockWarehousedItemAdapter$Holder$$ViewBinder<T extends StockWarehousedItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One shared local for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.tv_item_sn, "field 'mItemSNTv'");
    target.mItemSNTv = finder.castView(view, R.id.tv_item_sn, "field 'mItemSNTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.tv_amount, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'");
    target.mSkuRv = finder.castView(view, R.id.rv_sku, "field 'mSkuRv'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned.
    target.mImgIv = null;
    target.mItemSNTv = null;
    target.mCountTv = null;
    target.mAmountTv = null;
    target.mSkuRv = null;
  }
}
