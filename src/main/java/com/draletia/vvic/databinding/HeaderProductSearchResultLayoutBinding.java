/*
 * Binds five views of the header_product_search_result_layout layout (two ImageViews, a
 * LinearLayout, a RoundLayout and a TextView) and provides static inflate and bind factories keyed
 * on R.layout.header_product_search_result_layout. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding's three-argument bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.roundlayout.RoundLayout;
import com.draletia.vvic.R;

public abstract class HeaderProductSearchResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStrength;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RoundLayout clShop;

  @NonNull
  public final TextView tvShopName;

  /**
   * ivStrength and imageViewTwo share a type, so swapping those two arguments compiles without
   * error and binds each field to the other view.
   */
  protected HeaderProductSearchResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStrength, ImageView imageViewTwo, LinearLayout llEmpty,
      RoundLayout roundLayout, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStrength = ivStrength;
    // The second ImageView argument, imageViewTwo, is stored as ivShopLogo; only its position
    // links them.
    this.ivShopLogo = imageViewTwo;
    this.llEmpty = llEmpty;
    // The RoundLayout argument is stored under the field name clShop.
    this.clShop = roundLayout;
    this.tvShopName = tvShopName;
  }

  @NonNull
  public static HeaderProductSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return HeaderProductSearchResultLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderProductSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The caller's parent and attachToRoot go through unchanged, together with the default
    // component.
    return HeaderProductSearchResultLayoutBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderProductSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderProductSearchResultLayoutBinding>inflateInternal(inflater, R.layout.header_product_search_result_layout, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderProductSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no layout params from a parent and no attachment.
    return ViewDataBinding.<HeaderProductSearchResultLayoutBinding>inflateInternal(inflater, R.layout.header_product_search_result_layout, null, false, component);
  }

  public static HeaderProductSearchResultLayoutBinding bind(@NonNull View view) {
    // The default component may be null if none was installed with
    // DataBindingUtil.setDefaultComponent.
    return HeaderProductSearchResultLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderProductSearchResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order (Object, View, int) selects ViewDataBinding's bind, so this never calls
    // itself.
    return (HeaderProductSearchResultLayoutBinding)bind(component, view, R.layout.header_product_search_result_layout);
  }
}
