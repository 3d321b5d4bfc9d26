/*
 * Exposes the single goods-in-stock item view of the item_special_offer_channel layout. It offers
 * inflate factories that build the layout and bind factories that wrap an existing view, and every
 * path reaches ViewDataBinding with the same layout id. The class has no bindable variables, so
 * callers fill the view directly through the field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.GoodsInStockItemView;

public abstract class ItemSpecialOfferChannelBinding extends ViewDataBinding {
  @NonNull
  public final GoodsInStockItemView goodsInStockItemView;

  /**
   * Stores the one view found in the inflated hierarchy and hands root and field count to
   * ViewDataBinding unchanged.
   */
  protected ItemSpecialOfferChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoodsInStockItemView goodsInStockItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInStockItemView = goodsInStockItemView;
  }

  @NonNull
  public static ItemSpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with a null parent and attachToRoot false, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single place where item_special_offer_channel is inflated for this class; root and
    // attachToRoot follow normal LayoutInflater rules.
    return ViewDataBinding.<ItemSpecialOfferChannelBinding>inflateInternal(inflater, R.layout.item_special_offer_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialOfferChannelBinding>inflateInternal(inflater, R.layout.item_special_offer_channel, null, false, component);
  }

  public static ItemSpecialOfferChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialOfferChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding from the base bind call to this type.
    return (ItemSpecialOfferChannelBinding)bind(component, view, R.layout.item_special_offer_channel);
  }
}
