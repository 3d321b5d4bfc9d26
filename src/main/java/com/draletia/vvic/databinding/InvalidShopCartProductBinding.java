/*
 * Base binding for an invalid shop cart product layout, holding ten views that a concrete binding
 * supplies through the protected constructor. Each static bind and inflate method reaches the data
 * binding library with the item_shop_cart_product_invalid resource id and casts the result to this
 * type. The overloads without a component argument pass the library's default component.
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
import com.draletia.vvic.ui.view.TagTextView;

public abstract class InvalidShopCartProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView invalidTitle;

  @NonNull
  public final SquareImageView productImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView descText;

  /**
   * Stores each view exactly as passed; the fields are final, so they stay fixed for the life of
   * the binding.
   */
  protected InvalidShopCartProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView invalidTitle, SquareImageView productImage,
      ImageView badgeImage, LinearLayout tagLayout, TagTextView tagText, TextView priceText,
      TextView stockText, TextView shopNameText, TextView sizeText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invalidTitle = invalidTitle;
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.shopNameText = shopNameText;
    this.sizeText = sizeText;
    this.descText = descText;
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static InvalidShopCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvalidShopCartProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding the library returns for this layout id is of this
    // type.
    return (InvalidShopCartProductBinding)bind(component, view, R.layout.item_shop_cart_product_invalid);
  }

  @NonNull
  public static InvalidShopCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies the inflated view's layout parameters but the
   * view is not added to it, so the caller must add it.
   */
  @NonNull
  public static InvalidShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvalidShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvalidShopCartProductBinding)inflateInternal(inflater, R.layout.item_shop_cart_product_invalid, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is created detached and gets no layout parameters
   * from a parent.
   */
  @Deprecated
  @NonNull
  public static InvalidShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvalidShopCartProductBinding)inflateInternal(inflater, R.layout.item_shop_cart_product_invalid, null, false, component);
  }
}
