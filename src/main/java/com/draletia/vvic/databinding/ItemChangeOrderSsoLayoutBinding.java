/*
 * Typed access to the item_change_order_sso_layout layout: a SquareImageView and five TextViews.
 * Callers get an instance either by binding an existing root view or by inflating the layout.
 * Every path ends in ViewDataBinding's bind or inflateInternal with this layout id, and the result
 * is cast. The non-deprecated overloads only add DataBindingUtil's default component. The fields
 * are final and set once by the protected constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class ItemChangeOrderSsoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order fixes which view lands in which field, so a subclass that passes them out
   * of order would swap the texts.
   */
  protected ItemChangeOrderSsoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView image, TextView titleText, TextView priceText,
      TextView shopText, TextView dateText, TextView statusText) {
    // The local field count goes to ViewDataBinding, which uses it to size its observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.priceText = priceText;
    this.shopText = shopText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  public static ItemChangeOrderSsoLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of item_change_order_sso_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeOrderSsoLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemChangeOrderSsoLayoutBinding)bind(component, view, R.layout.item_change_order_sso_layout);
  }

  @NonNull
  public static ItemChangeOrderSsoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a hierarchy.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeOrderSsoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to the container as well as taking
    // layout params from it.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangeOrderSsoLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (ItemChangeOrderSsoLayoutBinding)inflateInternal(inflater, R.layout.item_change_order_sso_layout, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChangeOrderSsoLayoutBinding inflateWithComponentNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the container overload with a null parent and attachToParent false.
    return (ItemChangeOrderSsoLayoutBinding)inflateInternal(inflater, R.layout.item_change_order_sso_layout, null, false, component);
  }
}
