/*
 * Exposes the views of shop_center_hkz_layout, a LinearLayout root and two TextViews, as final
 * fields of a ViewDataBinding. Every bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with that one layout id and casts the result to this type. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ShopCenterHkzBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView secondTextView;

  /**
   * Arguments come in the order root, first text, second text; the two TextViews share a type, so
   * swapping them would still compile but wire the wrong view to each field.
   */
  protected ShopCenterHkzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public static ShopCenterHkzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCenterHkzBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists against this layout id; the cast assumes the view was
    // inflated from shop_center_hkz_layout.
    return (ShopCenterHkzBinding)bind(component, view, R.layout.shop_center_hkz_layout);
  }

  @NonNull
  public static ShopCenterHkzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCenterHkzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopCenterHkzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ShopCenterHkzBinding)inflateInternal(inflater, R.layout.shop_center_hkz_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ShopCenterHkzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new view tree detached, so the caller must add it
    // to a hierarchy itself.
    return (ShopCenterHkzBinding)inflateInternal(inflater, R.layout.shop_center_hkz_layout, null, false, component);
  }
}
