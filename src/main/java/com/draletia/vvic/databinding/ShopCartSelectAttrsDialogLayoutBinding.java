/*
 * Gives typed handles to the views of the shop_cart_select_attrs_dialog_layout layout: an image
 * view, a SquareImageView, three linear layouts and six text views. It has no bindable variable,
 * so code that holds the binding writes the texts and images directly. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and every bind overload wraps a view
 * already inflated from it, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class ShopCartSelectAttrsDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SquareImageView squareImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView totalText;

  /**
   * All six TextView parameters share a type, so only their position decides which field each
   * lands in; reordering them compiles but mislabels name, price, count, size, color and total.
   */
  protected ShopCartSelectAttrsDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, SquareImageView squareImageView,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      TextView nameText, TextView priceText, TextView countText, TextView sizeText,
      TextView colorText, TextView totalText) {
    // The base class keeps the component and root and uses _localFieldCount for its rebinding
    // bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.squareImageView = squareImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.totalText = totalText;
  }

  @NonNull
  public static ShopCartSelectAttrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and attachToRoot false, so the caller attaches the dialog content itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCartSelectAttrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCartSelectAttrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout parameters without adding the view
    // to root.
    return ViewDataBinding.<ShopCartSelectAttrsDialogLayoutBinding>inflateInternal(inflater, R.layout.shop_cart_select_attrs_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopCartSelectAttrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopCartSelectAttrsDialogLayoutBinding>inflateInternal(inflater, R.layout.shop_cart_select_attrs_dialog_layout, null, false, component);
  }

  public static ShopCartSelectAttrsDialogLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCartSelectAttrsDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic result; the view must come from
    // shop_cart_select_attrs_dialog_layout.
    return (ShopCartSelectAttrsDialogLayoutBinding)bind(component, view, R.layout.shop_cart_select_attrs_dialog_layout);
  }
}
