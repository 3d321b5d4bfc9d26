/*
 * Connects an SKU row holder to its layout: bind looks up ten views by id and casts each to its
 * field type, and unbind clears the same ten fields. The holder constructor runs bind before it
 * attaches the minus, plus, quantity and offline-send click listeners, so those fields must be
 * non-null by then. A layout lacking any of these ids fails in bind instead of leaving a field
 * empty.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendGoodsPrepareAdapter$SkuHolderContent$$ViewBinder<T extends ShopSendGoodsPrepareAdapter.SkuHolderContent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sku_info, "field 'mSkuInfoLayout'");
    // The container is cast to LinearLayout; the adapter swaps its background between the
    // rounded-bottom and square shapes.
    target.mSkuInfoLayout = finder.castView(view, R.id.ll_sku_info, "field 'mSkuInfoLayout'");
    view = finder.findRequiredView(source, R.id.view_divider_sku, "field 'mSkuDividerView'");
    // The divider stays a plain View because the adapter only resizes it through
    // LinearLayout.LayoutParams and sets its background.
    target.mSkuDividerView = view;
    view = finder.findRequiredView(source, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    target.mSkuInfoTv = finder.castView(view, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    view = finder.findRequiredView(source, R.id.iv_sku_sub, "field 'mSkuSubIv'");
    target.mSkuSubIv = finder.castView(view, R.id.iv_sku_sub, "field 'mSkuSubIv'");
    view = finder.findRequiredView(source, R.id.tv_sku_num, "field 'mSkuNumTv'");
    target.mSkuNumTv = finder.castView(view, R.id.tv_sku_num, "field 'mSkuNumTv'");
    view = finder.findRequiredView(source, R.id.iv_sku_add, "field 'mSkuAddIv'");
    target.mSkuAddIv = finder.castView(view, R.id.iv_sku_add, "field 'mSkuAddIv'");
    view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'mSkuCountTv'");
    target.mSkuCountTv = finder.castView(view, R.id.tv_sku_count, "field 'mSkuCountTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_count_unit, "field 'mSkuCountUnitTv'");
    target.mSkuCountUnitTv = finder.castView(view, R.id.tv_sku_count_unit, "field 'mSkuCountUnitTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'mSkuPriceTv'");
    target.mSkuPriceTv = finder.castView(view, R.id.tv_sku_price, "field 'mSkuPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_send_offline, "field 'mSendOfflineTv'");
    target.mSendOfflineTv = finder.castView(view, R.id.tv_send_offline, "field 'mSendOfflineTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind one for one, so a field added to bind also needs a line here.
    target.mSkuInfoLayout = null;
    target.mSkuDividerView = null;
    target.mSkuInfoTv = null;
    target.mSkuSubIv = null;
    target.mSkuNumTv = null;
    target.mSkuAddIv = null;
    target.mSkuCountTv = null;
    target.mSkuCountUnitTv = null;
    target.mSkuPriceTv = null;
    target.mSendOfflineTv = null;
  }
}
