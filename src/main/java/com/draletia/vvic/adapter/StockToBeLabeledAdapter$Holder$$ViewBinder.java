/*
 * Looks up the six row views of a StockToBeLabeledAdapter.Holder by resource id, casts each one to
 * the type of its field and stores it in that field. unbind clears the same six fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockToBeLabeledAdapter$Holder$$ViewBinder<T extends StockToBeLabeledAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines first finds the required view and then casts it. The quoted field
    // description is only used to name the field when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.tv_item_sn, "field 'mItemSNTv'");
    target.mItemSNTv = finder.castView(view, R.id.tv_item_sn, "field 'mItemSNTv'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mStatusLayout'");
    target.mStatusLayout = finder.castView(view, R.id.ll_status, "field 'mStatusLayout'");
    view = finder.findRequiredView(source, R.id.tv_check_detail, "field 'mCheckDetailTv'");
    target.mCheckDetailTv = finder.castView(view, R.id.tv_check_detail, "field 'mCheckDetailTv'");
    view = finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'");
    target.mSkuRv = finder.castView(view, R.id.rv_sku, "field 'mSkuRv'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv'");
    target.mSelectAllTv = finder.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the holder's references to the row views.
    target.mImgIv = null;
    target.mItemSNTv = null;
    target.mStatusLayout = null;
    target.mCheckDetailTv = null;
    target.mSkuRv = null;
    target.mSelectAllTv = null;
  }
}
