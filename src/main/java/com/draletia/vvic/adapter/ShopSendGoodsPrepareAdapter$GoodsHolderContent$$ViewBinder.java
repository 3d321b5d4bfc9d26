/*
 * Connects a goods row holder to its inflated layout: bind fills the image field and the two text
 * fields from views found by id, and unbind sets the same three fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendGoodsPrepareAdapter$GoodsHolderContent$$ViewBinder<T extends ShopSendGoodsPrepareAdapter.GoodsHolderContent> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails at bind time; the quoted
   * text names the field in that failure.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'mGoodsIv'");
    target.mGoodsIv = finder.castView(view, R.id.iv_goods, "field 'mGoodsIv'");
    view = finder.findRequiredView(source, R.id.tv_goods_no, "field 'mGoodsNoTv'");
    target.mGoodsNoTv = finder.castView(view, R.id.tv_goods_no, "field 'mGoodsNoTv'");
    view = finder.findRequiredView(source, R.id.tv_stock_state, "field 'mStockStateTv'");
    target.mStockStateTv = finder.castView(view, R.id.tv_stock_state, "field 'mStockStateTv'");
  }

  @Override
  public void unbind(T target) {
    target.mGoodsIv = null;
    target.mGoodsNoTv = null;
    target.mStockStateTv = null;
  }
}
