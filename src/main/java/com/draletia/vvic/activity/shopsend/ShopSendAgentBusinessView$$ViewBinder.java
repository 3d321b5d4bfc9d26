/*
 * Connects the inflated layout's views to the matching fields of ShopSendAgentBusinessView and
 * sends taps on the minus, count and plus views to its checkClick method. It runs when the view
 * calls ButterKnife.bind, so the layout must already be inflated. Each lookup is required, so a
 * missing id makes binding fail instead of leaving a null field. unbind clears only the five view
 * fields.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopSendAgentBusinessView$$ViewBinder<T extends com.draletia.vvic.activity.shopsend.ShopSendAgentBusinessView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    target.mSkuInfoTv = finder.castView(view, R.id.tv_sku_info, "field 'mSkuInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_sum, "field 'mSkuSumTv'");
    target.mSkuSumTv = finder.castView(view, R.id.tv_sku_sum, "field 'mSkuSumTv'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'checkClick'");
    target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
    // The debouncing listener keeps rapid repeat taps from each changing the count before the
    // first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkClick(p0);
      }
    });
    // The count field is clickable as well: checkClick opens the number-entry dialog for it rather
    // than stepping the value.
    view = finder.findRequiredView(source, R.id.et_count, "field 'mCountTv' and method 'checkClick'");
    target.mCountTv = finder.castView(view, R.id.et_count, "field 'mCountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'checkClick'");
    target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached to the views, so a tap after unbind still reaches the target's
   * checkClick.
   */
  @Override public void unbind(T target) {
    target.mSkuInfoTv = null;
    target.mSkuSumTv = null;
    target.mSubIv = null;
    target.mCountTv = null;
    target.mAddIv = null;
  }
}
