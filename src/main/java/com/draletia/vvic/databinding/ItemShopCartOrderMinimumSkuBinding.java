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
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

/**
 * Views of item_shop_cart_order_minimum_sku; the static bind and inflate methods resolve that
 * layout id to a concrete subclass.
 */
public abstract class ItemShopCartOrderMinimumSkuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SkuNumEditLayout skuNumEdit;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  /**
   * Parameter order is positional and mixes types; leftImage and rightImage, or any of the three
   * TextViews, can be swapped without a compile error, so keep it aligned with the calling
   * subclass.
   */
  protected ItemShopCartOrderMinimumSkuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImage, ImageView rightImage, TextView titleText,
      SkuNumEditLayout skuNumEdit, TextView priceText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.skuNumEdit = skuNumEdit;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Uses the default component; the view must already be the root of this layout.
   */
  public static ItemShopCartOrderMinimumSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}, which uses the DataBindingComponent returned by
   * {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static ItemShopCartOrderMinimumSkuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShopCartOrderMinimumSkuBinding)bind(component, view, R.layout.item_shop_cart_order_minimum_sku);
  }

  @NonNull
  public static ItemShopCartOrderMinimumSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopCartOrderMinimumSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false only uses parent to read the
    // root's layout parameters, as a list item needs.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemShopCartOrderMinimumSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemShopCartOrderMinimumSkuBinding)inflateInternal(inflater, R.layout.item_shop_cart_order_minimum_sku, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemShopCartOrderMinimumSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemShopCartOrderMinimumSkuBinding)inflateInternal(inflater, R.layout.item_shop_cart_order_minimum_sku, null, false, component);
  }
}
