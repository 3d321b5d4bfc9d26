/*
 * Connects the seven view fields of StockToBeScannedAdapter.Holder to views in the item layout,
 * and clears them again. bind looks up each view by id within source. The quoted field name
 * appears only in the error ButterKnife raises when a required view is absent. castView then
 * converts the view to the field's declared type. unbind nulls the same seven fields so the holder
 * drops its view references.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockToBeScannedAdapter$Holder$$ViewBinder<T extends StockToBeScannedAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.tv_item_sn, "field 'mItemSNTv'");
    target.mItemSNTv = finder.castView(view, R.id.tv_item_sn, "field 'mItemSNTv'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mStatusLayout'");
    target.mStatusLayout = finder.castView(view, R.id.ll_status, "field 'mStatusLayout'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mCreatorTv'");
    target.mCreatorTv = finder.castView(view, R.id.tv_creator, "field 'mCreatorTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'");
    target.mSkuRv = finder.castView(view, R.id.rv_sku, "field 'mSkuRv'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv'");
    target.mSelectAllTv = finder.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'");
  }

  /**
   * Kept in step with bind: every field bind sets is cleared here, so one added there but left out
   * here would keep its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mImgIv = null;
    target.mItemSNTv = null;
    target.mStatusLayout = null;
    target.mCreatorTv = null;
    target.mCountTv = null;
    target.mSkuRv = null;
    target.mSelectAllTv = null;
  }
}
