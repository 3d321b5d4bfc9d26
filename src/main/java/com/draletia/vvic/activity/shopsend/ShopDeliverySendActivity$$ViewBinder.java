/*
 * Binds the delivery-send activity's title bar, carrier row, tracking-number input and carrier
 * label. It routes taps on the carrier row and the send button to one click method, which tells
 * them apart by view id.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopDeliverySendActivity$$ViewBinder<T extends ShopDeliverySendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The carrier row is both stored and made clickable, so the same view gets a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.rl_delivery, "field 'mDeliveryLayout' and method 'click'");
    target.mDeliveryLayout = finder.castView(view, R.id.rl_delivery, "field 'mDeliveryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_delivery_no, "field 'mDeliveryNoEt'");
    target.mDeliveryNoEt = finder.castView(view, R.id.et_delivery_no, "field 'mDeliveryNoEt'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'mExpressTv'");
    target.mExpressTv = finder.castView(view, R.id.tv_delivery, "field 'mExpressTv'");
    // The send button gets a listener only and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_send, "method 'click'");
    // Each listener is debounced on its own, so quick repeat taps on send start one submission
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four stored view fields are cleared; the click listeners stay on the views
    // themselves.
    target.mTitleBar = null;
    target.mDeliveryLayout = null;
    target.mDeliveryNoEt = null;
    target.mExpressTv = null;
  }
}
