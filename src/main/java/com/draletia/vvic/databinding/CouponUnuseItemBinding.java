/*
 * Gives typed access to the check box, card view and title text of the item_s_o_d_f_coupon_unuse
 * layout. Static entry points either inflate that layout or wrap a view already inflated from it.
 * Every overload ends in ViewDataBinding's inflateInternal or bind with that same layout id, so
 * the three fields always refer to views of this layout.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class CouponUnuseItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already found in the inflated layout. The superclass takes the root and the
   * count of observable local fields it must track, and this class only stores the three views.
   */
  protected CouponUnuseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, CardView cardView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @NonNull
  public static CouponUnuseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponUnuseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponUnuseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CouponUnuseItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_coupon_unuse, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CouponUnuseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponUnuseItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_coupon_unuse, null, false, component);
  }

  /**
   * Fills in DataBindingUtil's default component, which may be null. The view must have been
   * inflated from item_s_o_d_f_coupon_unuse for the cast in the next overload to hold.
   */
  public static CouponUnuseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponUnuseItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponUnuseItemBinding)bind(component, view, R.layout.item_s_o_d_f_coupon_unuse);
  }
}
