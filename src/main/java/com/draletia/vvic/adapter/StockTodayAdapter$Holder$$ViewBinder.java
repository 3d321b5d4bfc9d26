/*
 * Attaches a StockTodayAdapter.Holder to the views in its row layout, and is what the holder's
 * ButterKnife.bind call runs. bind looks up five view ids in the source, casts each view to its
 * field's type and stores it on the target. unbind clears the same five fields. Every id goes
 * through findRequiredView, so a layout missing one of them fails during bind, and the message
 * carries the quoted field name.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockTodayAdapter$Holder$$ViewBinder<T extends StockTodayAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One shared local; each lookup fills it just before the cast that reads it.
    View view;
    view = finder.findRequiredView(source, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    target.mStockAvatarIv = finder.castView(view, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    target.mStockNumTv = finder.castView(view, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_progress, "field 'mStockProgressTv'");
    target.mStockProgressTv = finder.castView(view, R.id.stock_item_tv_progress, "field 'mStockProgressTv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    target.mStockInfoTv = finder.castView(view, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    view = finder.findRequiredView(source, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
    target.mStockLayout = finder.castView(view, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference set in bind, so the holder stops pointing at the row's views.
    target.mStockAvatarIv = null;
    target.mStockNumTv = null;
    target.mStockProgressTv = null;
    target.mStockInfoTv = null;
    target.mStockLayout = null;
  }
}
