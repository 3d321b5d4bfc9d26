/*
 * Binds the item_global_home layout, exposing a CardConstraintLayout container, a GoodsPriceView,
 * goods and tag ImageViews, a CustomSizeRelativeLayout and a title TextView. It only stores these
 * references and fills none of them with data. New trees come from the inflate overloads through
 * ViewDataBinding.inflateInternal and existing trees are wrapped by bind through
 * ViewDataBinding.bind, with the overloads lacking a component supplying
 * DataBindingUtil.getDefaultComponent().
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class ItemGlobalHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardConstraintLayout cardContainer;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsTitleText;

  /**
   * GoodsPriceView comes from the lib.ui.view package; any price formatting is done by that class,
   * not by this binding.
   */
  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final CustomSizeRelativeLayout sizeLayout;

  @NonNull
  public final ImageView tagImage;

  /**
   * Arguments come in container, price, goods image, tag image, size layout, title order,
   * differing from the field order, and each is stored by name.
   */
  protected ItemGlobalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout cardContainer, GoodsPriceView priceView, ImageView goodsImage,
      ImageView tagImage, CustomSizeRelativeLayout sizeLayout, TextView goodsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.priceView = priceView;
    this.goodsImage = goodsImage;
    this.tagImage = tagImage;
    this.sizeLayout = sizeLayout;
    this.goodsTitleText = goodsTitleText;
  }

  @NonNull
  public static ItemGlobalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the item is inflated without a parent and without
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items, a non-null parent with attachToRoot false keeps the parent's layout
    // parameters without adding the item to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ClassCastException follows if this layout id is mapped to a binding class other than this
    // one.
    return ((ItemGlobalHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_global_home, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ItemGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ((ItemGlobalHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_global_home, null, false, component));
  }

  public static ItemGlobalHomeBinding bind(@NonNull View view) {
    // Wraps an existing tree of item_global_home with the default component rather than inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Component is passed before the view and the layout id.
    return ((ItemGlobalHomeBinding)ViewDataBinding.bind(component, view, R.layout.item_global_home));
  }
}
