/*
 * Connects the five view fields of StockToBeScannedSkuAdapter.Holder to views in the SKU row
 * layout, and clears them in unbind. Each required lookup is by id within source, and the quoted
 * field name appears only in the error raised when the view is missing. castView converts each
 * view to its field's declared type, so the view at view_be_labeled_sku_num has to be a
 * SkuNumEditLayout.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockToBeScannedSkuAdapter$Holder$$ViewBinder<T extends StockToBeScannedSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_info, "field 'tvSkuInfo'");
    target.tvSkuInfo = finder.castView(view, R.id.tv_sku_info, "field 'tvSkuInfo'");
    view = finder.findRequiredView(source, R.id.tv_labeled_type, "field 'mLabeledTypeTv'");
    target.mLabeledTypeTv = finder.castView(view, R.id.tv_labeled_type, "field 'mLabeledTypeTv'");
    view = finder.findRequiredView(source, R.id.iv_be_labeled_sub, "field 'mBeLabeledSubIv'");
    target.mBeLabeledSubIv = finder.castView(view, R.id.iv_be_labeled_sub, "field 'mBeLabeledSubIv'");
    view = finder.findRequiredView(source, R.id.view_be_labeled_sku_num, "field 'mBeLabeledSkuNumEditLayout'");
    target.mBeLabeledSkuNumEditLayout = finder.castView(view, R.id.view_be_labeled_sku_num, "field 'mBeLabeledSkuNumEditLayout'");
    view = finder.findRequiredView(source, R.id.iv_be_labeled_add, "field 'mBeLabeledAddIv'");
    target.mBeLabeledAddIv = finder.castView(view, R.id.iv_be_labeled_add, "field 'mBeLabeledAddIv'");
  }

  /**
   * Kept in step with bind: every field bind sets is cleared here.
   */
  @Override
  public void unbind(T target) {
    target.tvSkuInfo = null;
    target.mLabeledTypeTv = null;
    target.mBeLabeledSubIv = null;
    target.mBeLabeledSkuNumEditLayout = null;
    target.mBeLabeledAddIv = null;
  }
}
