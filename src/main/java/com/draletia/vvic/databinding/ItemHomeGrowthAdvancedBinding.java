/*
 * Gives typed access to four views of the item_home_growth_advanced layout, two ImageViews and two
 * TextViews, filled in by a subclass through the protected constructor. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, which alone name the layout id and call the base class's inflateInternal or bind.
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

public abstract class ItemHomeGrowthAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGrowth;

  @NonNull
  public final ImageView advancedDot;

  @NonNull
  public final TextView advancedLayout;

  @NonNull
  public final TextView focusShopLayout;

  /**
   * The subclass passes views it has already found in the inflated tree; _localFieldCount goes
   * straight to the base constructor.
   */
  protected ItemHomeGrowthAdvancedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGrowth, ImageView advancedDot, TextView advancedLayout, TextView focusShopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGrowth = ivGrowth;
    this.advancedDot = advancedDot;
    this.advancedLayout = advancedLayout;
    this.focusShopLayout = focusShopLayout;
  }

  @NonNull
  public static ItemHomeGrowthAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the root view is not
    // added to any container.
    return ItemHomeGrowthAdvancedBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeGrowthAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    return ItemHomeGrowthAdvancedBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeGrowthAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGrowthAdvancedBinding>inflateInternal(inflater, R.layout.item_home_growth_advanced, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeGrowthAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGrowthAdvancedBinding>inflateInternal(inflater, R.layout.item_home_growth_advanced, null, false, component);
  }

  public static ItemHomeGrowthAdvancedBinding bind(@NonNull View view) {
    return ItemHomeGrowthAdvancedBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGrowthAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for
    // R.layout.item_home_growth_advanced.
    return (ItemHomeGrowthAdvancedBinding)bind(component, view, R.layout.item_home_growth_advanced);
  }
}
