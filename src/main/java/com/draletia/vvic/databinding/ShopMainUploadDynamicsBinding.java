/*
 * Binds the shop_main_upload_dynamics layout, exposing five LinearLayouts and a nested binding for
 * a shop-center tab part. Static bind and inflate methods create the binding: bind attaches to an
 * existing root, and inflate builds a new one. Both reach ViewDataBinding with
 * R.layout.shop_main_upload_dynamics, using DataBindingUtil's default component unless a component
 * is passed. All six fields are final and set once by the protected constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ShopMainUploadDynamicsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Typed as another binding class, IncludeShopCenterTabBinding, rather than as a View. Reach the
   * included part's views through this object's members.
   */
  @NonNull
  public final IncludeShopCenterTabBinding shopUploadDynamicsPartBinding;

  /**
   * The five LinearLayouts are matched to their fields only by position, so reordering the
   * parameters silently swaps views. The nested binding is stored like any view reference.
   */
  protected ShopMainUploadDynamicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      IncludeShopCenterTabBinding shopUploadDynamicsPartBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.shopUploadDynamicsPartBinding = shopUploadDynamicsPartBinding;
  }

  public static ShopMainUploadDynamicsBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ShopMainUploadDynamicsBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The root must come from shop_main_upload_dynamics, the only layout id this class hands to
    // the base class.
    return ViewDataBinding.<ShopMainUploadDynamicsBinding>bind(bindingComponent, rootView, R.layout.shop_main_upload_dynamics);
  }

  @NonNull
  public static ShopMainUploadDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must place the returned root in a hierarchy.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMainUploadDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to the given parent right away; false leaves adding it
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShopMainUploadDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ShopMainUploadDynamicsBinding>inflateInternal(inflater, R.layout.shop_main_upload_dynamics, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShopMainUploadDynamicsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ShopMainUploadDynamicsBinding>inflateInternal(inflater, R.layout.shop_main_upload_dynamics, null, false, bindingComponent);
  }
}
