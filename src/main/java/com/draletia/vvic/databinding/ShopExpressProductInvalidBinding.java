/*
 * Binds item_shop_express_product_invalid, a row with a shapeable image and name, price, count,
 * status, tip and detail texts, to one OrderSkuEntity held in the bindable field mOrderSku. Views
 * come either from inflating that layout or from wrapping a view already inflated from it. The
 * caller then hands the entity to setOrderSku, whose body lives in a concrete subclass, and reads
 * it back with getOrderSku.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;

public abstract class ShopExpressProductInvalidBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView detailText;

  /**
   * Starts as null. getOrderSku returns it unchanged, so readers must handle null both before
   * setOrderSku runs and after it is passed null.
   */
  @Bindable
  protected OrderSkuEntity mOrderSku;

  /**
   * Stores each view in the field of the same name. The superclass keeps the root and the number
   * of observable local fields to watch.
   */
  protected ShopExpressProductInvalidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageView, TextView nameText, TextView priceText,
      TextView countText, TextView statusText, TextView tipText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.detailText = detailText;
  }

  /**
   * Abstract; null is allowed by the annotation, and what happens to the views is up to the
   * implementing subclass.
   */
  public abstract void setOrderSku(@Nullable OrderSkuEntity orderSku);

  @Nullable
  public OrderSkuEntity getOrderSku() {
    return mOrderSku;
  }

  @NonNull
  public static ShopExpressProductInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopExpressProductInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and goes through inflateInternal with this layout id. With
    // attachToParent true, the root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopExpressProductInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ShopExpressProductInvalidBinding>inflateInternal(inflater, R.layout.item_shop_express_product_invalid, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ShopExpressProductInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopExpressProductInvalidBinding>inflateInternal(inflater, R.layout.item_shop_express_product_invalid, null, false, component);
  }

  public static ShopExpressProductInvalidBinding bind(@NonNull View view) {
    // The cast in the next overload succeeds only for a view inflated from
    // item_shop_express_product_invalid.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopExpressProductInvalidBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopExpressProductInvalidBinding)bind(component, view, R.layout.item_shop_express_product_invalid);
  }
}
