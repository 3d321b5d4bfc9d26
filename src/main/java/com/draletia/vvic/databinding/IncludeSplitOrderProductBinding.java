/*
 * Typed view holder for include_spilt_order_product, the product row of an order: image, title,
 * prices, a return-rule tag, sales, stock, attributes, count, subtotal and a prompt line. One
 * bindable variable, sku, holds the OrderSkuEntity the row shows. setSku is abstract, so storing
 * the entity and refreshing views is left to the implementing subclass, and getSku only returns
 * the field. Static factories inflate the layout or bind an existing view. Overloads without a
 * component argument pass DataBindingUtil's default component to deprecated overloads that call
 * ViewDataBinding with the layout id.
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
import com.draletia.vvic.ui.view.TagView;

public abstract class IncludeSplitOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TagView tvReturnRule;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView attributeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView tvDealOrderPrompts;

  @Bindable
  protected OrderSkuEntity sku;

  /**
   * Views are assigned by position: productImage fills ivProductImage, tagView fills tvReturnRule
   * and statusText fills tvDealOrderPrompts. data is the binding component passed to the
   * superclass.
   */
  protected IncludeSplitOrderProductBinding(Object data, View _root, int _localFieldCount,
      ShapeableImageView productImage, TextView titleText, TextView priceText,
      TextView originalPriceText, TagView tagView, TextView salesText, TextView stockText,
      TextView attributeText, TextView countText, TextView subtotalText, TextView statusText) {
    super(data, _root, _localFieldCount);
    this.ivProductImage = productImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.tvReturnRule = tagView;
    this.salesText = salesText;
    this.stockText = stockText;
    this.attributeText = attributeText;
    this.countText = countText;
    this.subtotalText = subtotalText;
    this.tvDealOrderPrompts = statusText;
  }

  /**
   * Subclasses must store the value in sku and schedule the views to refresh. Null is allowed by
   * the annotation.
   */
  public abstract void setSku(@Nullable OrderSkuEntity sku);

  /**
   * Returns the last value stored in sku, or null before any has been set.
   */
  @Nullable
  public OrderSkuEntity getSku() {
    return sku;
  }

  /**
   * Inflates without a parent and leaves the view detached.
   */
  @NonNull
  public static IncludeSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (IncludeSplitOrderProductBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.include_spilt_order_product, null, false, bindingComponent);
  }

  /**
   * root only provides layout parameters unless attachToRoot is true, in which case the inflated
   * view is also added to it.
   */
  @NonNull
  public static IncludeSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSplitOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeSplitOrderProductBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.include_spilt_order_product, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from include_spilt_order_product, the layout id the call below passes.
   */
  public static IncludeSplitOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSplitOrderProductBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeSplitOrderProductBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_spilt_order_product);
  }
}
