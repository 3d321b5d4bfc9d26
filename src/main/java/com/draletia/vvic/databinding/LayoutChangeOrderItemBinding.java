/*
 * Wraps the views of the layout_change_order_item layout in typed fields: text views, three image
 * views, a frame, a linear layout and a nested RecyclerView. No bindable variable is declared, so
 * code holding the binding sets every view itself. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, the bind overloads wrap a view already built from it, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class LayoutChangeOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A nested list; the caller supplies its adapter and layout manager before it can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView itemSnText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView actionText;

  /**
   * Views are matched to fields by argument position, and ten parameters are TextView, so an
   * argument order that differs from the one the subclass passes still compiles but wires the
   * wrong view.
   */
  protected LayoutChangeOrderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, FrameLayout frameLayout, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout linearLayout,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView priceText,
      TextView countText, TextView statusText, TextView remindText, TextView remarkText,
      TextView actionText) {
    // The base constructor records the component, the root view and _localFieldCount before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.itemSnText = remindText;
    this.remarkText = remarkText;
    this.actionText = actionText;
  }

  @NonNull
  public static LayoutChangeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, through the component overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true appends the new tree to root; false only borrows root's layout parameters
    // when root is non-null.
    return ViewDataBinding.<LayoutChangeOrderItemBinding>inflateInternal(inflater, R.layout.layout_change_order_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChangeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChangeOrderItemBinding>inflateInternal(inflater, R.layout.layout_change_order_item, null, false, component);
  }

  public static LayoutChangeOrderItemBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChangeOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding; the view must be the root inflated from
    // layout_change_order_item.
    return (LayoutChangeOrderItemBinding)bind(component, view, R.layout.layout_change_order_item);
  }
}
