/*
 * Attaches a StockWaitingAdapter.Holder to its row views when the holder calls ButterKnife.bind.
 * bind resolves six ids with findRequiredView, including the check layout and check icon, casts
 * each view to its field's type and assigns it. unbind clears the same six fields. A layout
 * lacking any of these ids fails in bind, and the message names the quoted field. These ids
 * overlap with StockTodayAdapter's binder but add the check views and omit the progress text.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockWaitingAdapter$Holder$$ViewBinder<T extends StockWaitingAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One shared local, overwritten before each cast and assignment.
    View view;
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mCheckLayout'");
    target.mCheckLayout = finder.castView(view, R.id.rl_check, "field 'mCheckLayout'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
    view = finder.findRequiredView(source, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    target.mStockAvatarIv = finder.castView(view, R.id.stock_item_avatar_iv, "field 'mStockAvatarIv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    target.mStockNumTv = finder.castView(view, R.id.stock_item_tv_num, "field 'mStockNumTv'");
    view = finder.findRequiredView(source, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    target.mStockInfoTv = finder.castView(view, R.id.stock_item_tv_info, "field 'mStockInfoTv'");
    view = finder.findRequiredView(source, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
    target.mStockLayout = finder.castView(view, R.id.stock_item_lyt_items_group, "field 'mStockLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, in the same set.
    target.mCheckLayout = null;
    target.mCheckIv = null;
    target.mStockAvatarIv = null;
    target.mStockNumTv = null;
    target.mStockInfoTv = null;
    target.mStockLayout = null;
  }
}
