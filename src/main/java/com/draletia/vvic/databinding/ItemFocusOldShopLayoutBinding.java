/*
 * Binds five views of the item_focus_old_shop_layout layout (a CardView, an ImageView and three
 * TextViews) and provides static inflate and bind factories. Each no-component overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload hands
 * R.layout.item_focus_old_shop_layout to ViewDataBinding.inflateInternal or to ViewDataBinding's
 * three-argument bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemFocusOldShopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  /**
   * The three TextView arguments map to textViewOne through textViewThree by position, so swapping
   * them compiles but binds the wrong views.
   */
  protected ItemFocusOldShopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imageView, TextView textViewOne,
      TextView textViewTwo, TextView textViewThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
  }

  @NonNull
  public static ItemFocusOldShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemFocusOldShopLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFocusOldShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent and attachToRoot pass through; a non-null parent supplies layout params even when
    // attachToRoot is false.
    return ItemFocusOldShopLayoutBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFocusOldShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFocusOldShopLayoutBinding>inflateInternal(inflater, R.layout.item_focus_old_shop_layout, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFocusOldShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<ItemFocusOldShopLayoutBinding>inflateInternal(inflater, R.layout.item_focus_old_shop_layout, null, false, component);
  }

  public static ItemFocusOldShopLayoutBinding bind(@NonNull View view) {
    // The default component may be null when none was set with
    // DataBindingUtil.setDefaultComponent.
    return ItemFocusOldShopLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFocusOldShopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's bind(Object, View, int) because of the argument order; the
    // view should be the root of this layout.
    return (ItemFocusOldShopLayoutBinding)bind(component, view, R.layout.item_focus_old_shop_layout);
  }
}
