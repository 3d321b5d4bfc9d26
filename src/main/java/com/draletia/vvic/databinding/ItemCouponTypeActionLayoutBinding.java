/*
 * Exposes the icon ImageView and label TextView of item_coupon_type_action_layout as final fields,
 * with no bindable variables. The inflate overloads build that layout through inflateInternal, and
 * bind wraps an existing view. Each overload without a component argument passes DataBindingUtil's
 * default one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemCouponTypeActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView label;

  /**
   * iconImage comes before label, matching the field order; each is stored once and never
   * reassigned.
   */
  protected ItemCouponTypeActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.label = label;
  }

  @NonNull
  public static ItemCouponTypeActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponTypeActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponTypeActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call for this class ends here with R.layout.item_coupon_type_action_layout.
    return ViewDataBinding.<ItemCouponTypeActionLayoutBinding>inflateInternal(inflater, R.layout.item_coupon_type_action_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCouponTypeActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponTypeActionLayoutBinding>inflateInternal(inflater, R.layout.item_coupon_type_action_layout, null, false, component);
  }

  public static ItemCouponTypeActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponTypeActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned for this view and layout id to this class.
    return (ItemCouponTypeActionLayoutBinding)bind(component, view, R.layout.item_coupon_type_action_layout);
  }
}
