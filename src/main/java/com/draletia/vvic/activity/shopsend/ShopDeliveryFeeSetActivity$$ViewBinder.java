/*
 * Binds the fee-setting activity's title bar, fee input and save button by resource id, and routes
 * save taps to the activity's click method through a debouncing listener. unbind clears the same
 * three fields.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopDeliveryFeeSetActivity$$ViewBinder<T extends ShopDeliveryFeeSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the inflated layout, so the
    // layout must contain all three ids before bind runs.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_delivery_fee, "field 'mDeliveryFeeEt'");
    target.mDeliveryFeeEt = finder.castView(view, R.id.et_delivery_fee, "field 'mDeliveryFeeEt'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'click'");
    target.mSaveTv = finder.castView(view, R.id.tv_save, "field 'mSaveTv'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on save starts one
    // save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mDeliveryFeeEt = null;
    target.mSaveTv = null;
  }
}
