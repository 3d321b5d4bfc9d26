/*
 * Gives typed access to the item_collection_same_ad layout's price view and square image view, and
 * has no bindable variables. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate. So every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_collection_same_ad,
 * and the result is cast to this type. Callers fill the views themselves through the public final
 * fields, which the constructor sets once.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class ItemCollectionSameAdBinding extends ViewDataBinding {
  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final SquareImageView imageView;

  protected ItemCollectionSameAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsPriceView priceView, SquareImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemCollectionSameAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectionSameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater apply the root's layout
    // parameters while leaving the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectionSameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCollectionSameAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_collection_same_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCollectionSameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no container layout parameters until the caller
    // adds it somewhere.
    return (ItemCollectionSameAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_collection_same_ad, null, false, component);
  }

  public static ItemCollectionSameAdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionSameAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionSameAdBinding)ViewDataBinding.bind(component, view, R.layout.item_collection_same_ad);
  }
}
