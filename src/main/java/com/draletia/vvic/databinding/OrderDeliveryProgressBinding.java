/*
 * Binds the views of the dialog_order_delivery_progress_layout layout: an image view, a recycler
 * view, two text views and a divider. A caller inflates the layout through one of the inflate
 * overloads or binds a view already inflated from it; the overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with the layout id and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class OrderDeliveryProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Every view argument is kept in the field of the same name, in declaration order; the first two
   * base-class arguments are passed on untouched.
   */
  protected OrderDeliveryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView textViewFirst,
      TextView textViewSecond, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.divider = divider;
  }

  @NonNull
  public static OrderDeliveryProgressBinding inflateOrderDeliveryProgress(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment to any container.
    return inflateOrderDeliveryProgress(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDeliveryProgressBinding inflateOrderDeliveryProgress(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateOrderDeliveryProgress(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDeliveryProgressBinding inflateOrderDeliveryProgress(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // All inflate paths reach this call; the cast holds because inflateInternal returns the
    // binding registered for this layout id, and attachToRoot true adds the tree to root.
    return (OrderDeliveryProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_delivery_progress_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static OrderDeliveryProgressBinding inflateOrderDeliveryProgress(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Equivalent to a null root with attachToRoot false, so the root element's layout_ attributes
    // are not applied.
    return (OrderDeliveryProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_delivery_progress_layout, null, false, bindingComponent);
  }

  public static OrderDeliveryProgressBinding bindOrderDeliveryProgress(@NonNull View view) {
    // Wraps a view already inflated from this layout with the default component; a view from
    // another layout is not matched to this class.
    return bindOrderDeliveryProgress(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDeliveryProgressBinding bindOrderDeliveryProgress(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (OrderDeliveryProgressBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_order_delivery_progress_layout);
  }
}
