/*
 * Binds the item_shop_express_product layout, whose only held reference is an included
 * IncludeSplitOrderProductBinding and whose one bindable variable is an OrderSkuEntity. A concrete
 * subclass implements setOrderSku, and getOrderSku returns the stored field. Instances come from
 * inflate or bind, with shorter overloads supplying DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;

public abstract class ShopExpressProductBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final IncludeSplitOrderProductBinding productLayout;

  @Bindable
  protected OrderSkuEntity orderSku;

  /**
   * Only the included binding is passed in; the root and local field count go to ViewDataBinding.
   */
  protected ShopExpressProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSplitOrderProductBinding productLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productLayout = productLayout;
  }

  /**
   * Null is allowed, so layout expressions reading orderSku have to cope with an empty value.
   */
  public abstract void setOrderSku(@Nullable OrderSkuEntity orderSku);

  @Nullable
  public OrderSkuEntity getOrderSku() {
    // Returns the value last stored by the subclass, or null if none.
    return orderSku;
  }

  @NonNull
  public static ShopExpressProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopExpressProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopExpressProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shop_express_product and returns its binding; component may be
    // null.
    return ViewDataBinding.<ShopExpressProductBinding>inflateInternal(inflater, R.layout.item_shop_express_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopExpressProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ShopExpressProductBinding>inflateInternal(inflater, R.layout.item_shop_express_product, null, false, component);
  }

  public static ShopExpressProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopExpressProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_shop_express_product.
    return (ShopExpressProductBinding)bind(component, view, R.layout.item_shop_express_product);
  }
}
