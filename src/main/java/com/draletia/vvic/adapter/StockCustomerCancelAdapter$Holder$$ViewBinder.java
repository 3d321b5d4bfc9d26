/*
 * Looks up the five views of a customer-cancel stock row and assigns each to the holder's field
 * after casting it to that field's type. The five are the product image, the product number, the
 * info text, the cancel text and the SKU container. Unbind sets the same five fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockCustomerCancelAdapter$Holder$$ViewBinder<T extends StockCustomerCancelAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id used here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    target.mStockAvatarIv = finder.castView(view, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    target.mStockNumTv = finder.castView(view, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    target.mStockInfoTv = finder.castView(view, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_cancel_content, "field 'mStockCancelContentTv'");
    target.mStockCancelContentTv = finder.castView(view, R.id.stock_item_tv_cancel_content, "field 'mStockCancelContentTv'");
    view = finder.findRequiredView(source, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
    target.mStockLayout = finder.castView(view, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
  }

  @Override public void unbind(T target) {
    target.mStockAvatarIv = null;
    target.mStockNumTv = null;
    target.mStockInfoTv = null;
    target.mStockCancelContentTv = null;
    target.mStockLayout = null;
  }
}
