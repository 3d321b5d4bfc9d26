/*
 * Typed access to the item_market_by_industrial layout: an ImageView and a name TextView. Binding
 * an existing root and inflating a new one both go through ViewDataBinding with this layout id,
 * and the returned binding is cast to this class. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads.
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

public abstract class ItemMarketByIndustrialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  /**
   * The icon must come before the name view, matching the field order below.
   */
  protected ItemMarketByIndustrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
  }

  public static ItemMarketByIndustrialBinding bind(@NonNull View view) {
    // The view must be the root of item_market_by_industrial for the cast to hold.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketByIndustrialBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMarketByIndustrialBinding)bind(component, view, R.layout.item_market_by_industrial);
  }

  @NonNull
  public static ItemMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and does not attach them.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The container's layout params apply; the root is added to the container only when
    // attachToParent is true.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketByIndustrialBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (ItemMarketByIndustrialBinding)inflateInternal(inflater, R.layout.item_market_by_industrial, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemMarketByIndustrialBinding inflateWithComponentNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the container overload with a null parent and attachToParent false.
    return (ItemMarketByIndustrialBinding)inflateInternal(inflater, R.layout.item_market_by_industrial, null, false, component);
  }
}
