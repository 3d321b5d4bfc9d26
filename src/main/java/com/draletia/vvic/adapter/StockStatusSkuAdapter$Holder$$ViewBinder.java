/*
 * Attaches the eight views of one SKU stock-status row to the fields of a
 * StockStatusSkuAdapter.Holder by resource id, casting each view to its field's type, and clears
 * them all in unbind. The holder's constructor uses mStockStateRg and mSchedulingModifyLayout
 * right after binding, so bind must have filled them by then. After unbind every one of these
 * fields is null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockStatusSkuAdapter$Holder$$ViewBinder<T extends StockStatusSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mContentBgLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content_bg, "field 'mContentBgLayout'"), R.id.ll_content_bg, "field 'mContentBgLayout'");
        target.mGoodsNoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_no, "field 'mGoodsNoTv'"), R.id.tv_goods_no, "field 'mGoodsNoTv'");
        target.mGoodsColorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_color, "field 'mGoodsColorTv'"), R.id.tv_goods_color, "field 'mGoodsColorTv'");
        target.mGoodsSizeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_size, "field 'mGoodsSizeTv'"), R.id.tv_goods_size, "field 'mGoodsSizeTv'");
        // Must be a RadioGroup. The holder later walks this group's children to attach the status
        // click listeners.
        target.mStockStateRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_stock_state, "field 'mStockStateRg'"), R.id.rg_stock_state, "field 'mStockStateRg'");
        target.mSchedulingRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_scheduling, "field 'mSchedulingRl'"), R.id.rl_scheduling, "field 'mSchedulingRl'");
        target.mSchedulingInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scheduling_info, "field 'mSchedulingInfoTv'"), R.id.tv_scheduling_info, "field 'mSchedulingInfoTv'");
        target.mSchedulingModifyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_scheduling_modify, "field 'mSchedulingModifyLayout'"), R.id.ll_scheduling_modify, "field 'mSchedulingModifyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the holder's references to the row's views. A click handler that still
        // runs afterwards would meet null in these fields.
        target.mContentBgLayout = null;
        target.mGoodsNoTv = null;
        target.mGoodsColorTv = null;
        target.mGoodsSizeTv = null;
        target.mStockStateRg = null;
        target.mSchedulingRl = null;
        target.mSchedulingInfoTv = null;
        target.mSchedulingModifyLayout = null;
    }
}
