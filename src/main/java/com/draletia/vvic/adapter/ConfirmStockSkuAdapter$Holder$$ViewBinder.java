/*
 * Looks up each view of a ConfirmStockSkuAdapter.Holder row by resource id, casts it to the
 * field's declared type and assigns it in bind, then clears the same six fields in unbind.
 * Holder's constructor calls ButterKnife.bind before it attaches its click listeners, so these
 * fields are set before they are used there.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ConfirmStockSkuAdapter$Holder$$ViewBinder<T extends ConfirmStockSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails, with the quoted field name in its message, if the row
    // layout lacks that id, so a missing view stops holder creation instead of leaving a null
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_color, "field 'mGoodsColorTv'");
    target.mGoodsColorTv = (TextView) finder.castView(view, R.id.tv_goods_color, "field 'mGoodsColorTv'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'mGoodsSizeTv'");
    target.mGoodsSizeTv = (TextView) finder.castView(view, R.id.tv_goods_size, "field 'mGoodsSizeTv'");
    view = finder.findRequiredView(source, R.id.rg_stock_state, "field 'mStockStateRg'");
    target.mStockStateRg = (RadioGroup) finder.castView(view, R.id.rg_stock_state, "field 'mStockStateRg'");
    view = finder.findRequiredView(source, R.id.rl_scheduling, "field 'mSchedulingRl'");
    target.mSchedulingRl = (RelativeLayout) finder.castView(view, R.id.rl_scheduling, "field 'mSchedulingRl'");
    view = finder.findRequiredView(source, R.id.tv_scheduling_info, "field 'mSchedulingInfoTv'");
    target.mSchedulingInfoTv = (TextView) finder.castView(view, R.id.tv_scheduling_info, "field 'mSchedulingInfoTv'");
    view = finder.findRequiredView(source, R.id.ll_scheduling_modify, "field 'mSchedulingModifyLayout'");
    target.mSchedulingModifyLayout = (LinearLayout) finder.castView(view, R.id.ll_scheduling_modify, "field 'mSchedulingModifyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, so the holder keeps no view references after unbinding;
    // a field added to bind needs a matching line here.
    target.mGoodsColorTv = null;
    target.mGoodsSizeTv = null;
    target.mStockStateRg = null;
    target.mSchedulingRl = null;
    target.mSchedulingInfoTv = null;
    target.mSchedulingModifyLayout = null;
  }
}
