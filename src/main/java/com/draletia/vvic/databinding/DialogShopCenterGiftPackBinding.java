/*
 * Gives typed access to the two image views, topImage and bottomImage, of the
 * dialog_shop_center_gift_pack_layout layout, and has no binding variables. The constructor stores
 * both once in final fields. The inflate overloads create the tree and bind wraps an existing
 * root, each passing the same layout resource to ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogShopCenterGiftPackBinding extends ViewDataBinding {

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  /**
   * Both arguments are ImageViews, so their order alone decides which one becomes topImage and
   * which becomes bottomImage.
   */
  protected DialogShopCenterGiftPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topImage, ImageView bottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage=topImage;
    this.bottomImage=bottomImage;
  }

  @NonNull
  public static DialogShopCenterGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShopCenterGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_center_gift_pack_layout, null, false, component);
  }

  @NonNull
  public static DialogShopCenterGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShopCenterGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_center_gift_pack_layout, root, attachToRoot, component);
  }

  public static DialogShopCenterGiftPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShopCenterGiftPackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be this layout's root for the cast to succeed.
    return (DialogShopCenterGiftPackBinding) ViewDataBinding.bind(component, view, R.layout.dialog_shop_center_gift_pack_layout);
  }
}
