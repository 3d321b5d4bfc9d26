/*
 * Holds the three views of the shop_cart_header_view layout: a LinearLayout, an XBanner and a
 * TextView. Static factories either inflate R.layout.shop_cart_header_view or bind to an already
 * inflated view. The public overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and route through the deprecated ones into
 * ViewDataBinding.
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

import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

public abstract class ShopCartHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views found by the library in the final fields and passes _localFieldCount
   * unchanged to the superclass.
   */
  protected ShopCartHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, XBanner banner, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.banner = banner;
    this.titleText = titleText;
  }

  /**
   * Leads to inflateInternal with a null root and attachToRoot false, so the header view is
   * returned unattached, with its XML root layout params unused.
   */
  @NonNull
  public static ShopCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_cart_header_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ShopCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_cart_header_view, null, false, bindingComponent);
  }

  public static ShopCartHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's tree comes from shop_cart_header_view, because this layout id
   * decides which binding class the library builds.
   */
  @Deprecated
  public static ShopCartHeaderViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ShopCartHeaderViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.shop_cart_header_view);
  }
}
