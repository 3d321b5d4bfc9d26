/*
 * Holds final references to the name, four icon, price, old price, count, size, color, number,
 * status, serial, remark and total views of the layout_changed_order_item layout, all fixed once
 * at construction. Callers get an instance either by inflating the layout through an inflate
 * overload or by wrapping an already inflated view with bind. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones, which pass the layout
 * resource to ViewDataBinding. No bindable variable is declared, so content has to be set on the
 * views themselves.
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

public abstract class ChangedOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView itemSnText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView totalText;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this order; note that
   * the argument named discountText is stored in itemSnText. The root view and local field count
   * go to ViewDataBinding, which reserves that many observer slots.
   */
  protected ChangedOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, TextView priceText, TextView oldPriceText, TextView countText,
      TextView sizeText, TextView colorText, TextView numberText, TextView statusText,
      TextView discountText, TextView remarkText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.countText = countText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.numberText = numberText;
    this.statusText = statusText;
    this.itemSnText = discountText;
    this.remarkText = remarkText;
    this.totalText = totalText;
  }

  @NonNull
  public static ChangedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; with attachToRoot true and a non-null root the inflated view is
    // added to root, otherwise it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangedOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; component is the
    // DataBindingComponent used for binding adapters and may be null.
    return ViewDataBinding.<ChangedOrderItemBinding>inflateInternal(inflater, R.layout.layout_changed_order_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is detached, and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ChangedOrderItemBinding>inflateInternal(inflater, R.layout.layout_changed_order_item, null, false, component);
  }

  public static ChangedOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangedOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_changed_order_item; the cast
    // only holds for a view from that layout.
    return (ChangedOrderItemBinding)bind(component, view, R.layout.layout_changed_order_item);
  }
}
