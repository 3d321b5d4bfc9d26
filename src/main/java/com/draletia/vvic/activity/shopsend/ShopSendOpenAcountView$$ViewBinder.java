/*
 * Connects ShopSendOpenAcountView's view fields to the views with matching IDs in its inflated
 * layout, and sends clicks on the minus, count and plus views to the view's checkClick. bind looks
 * up each ID in source through the finder, which requires the view to be present, casts it to the
 * field's type and stores it on target. unbind clears the same six fields so the target stops
 * holding those views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopSendOpenAcountView$$ViewBinder<T extends com.draletia.vvic.activity.shopsend.ShopSendOpenAcountView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    target.mSkuInfoTv = finder.castView(view, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_sum, "field 'mSkuSumTv'");
    target.mSkuSumTv = finder.castView(view, R.id.tv_sku_sum, "field 'mSkuSumTv'");
    view = finder.findRequiredView(source, R.id.tv_need_sum, "field 'mNeddSumTv'");
    target.mNeddSumTv = finder.castView(view, R.id.tv_need_sum, "field 'mNeddSumTv'");
    // The one lookup result is both stored in mSubIv and given the click listener, so the click
    // source is exactly the view the field refers to.
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'checkClick'");
    target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
    // The debouncing wrapper discards rapid repeat clicks, so one tap changes the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_count, "field 'mCountTv' and method 'checkClick'");
    target.mCountTv = finder.castView(view, R.id.et_count, "field 'mCountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'checkClick'");
    target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick(v);
      }
    });
  }

  /**
   * After unbind the six fields are null, so the view must not call setInfo or handle clicks until
   * it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.mSkuInfoTv = null;
    target.mSkuSumTv = null;
    target.mNeddSumTv = null;
    target.mSubIv = null;
    target.mCountTv = null;
    target.mAddIv = null;
  }
}
