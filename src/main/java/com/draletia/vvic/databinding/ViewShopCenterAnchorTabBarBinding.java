/*
 * Binds the view_shop_center_anchor_tab_bar layout, exposing a HorizontalScrollView and a
 * LinearLayout as final fields. Static factories either attach to an inflated root or inflate a
 * new one, and every path reaches ViewDataBinding with that layout id. Unless a component is
 * passed, they use DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ViewShopCenterAnchorTabBarBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Stores the scroll view and the linear layout after the base constructor runs. The two
   * parameters have different types, so a swapped call fails to compile rather than binding the
   * wrong view.
   */
  protected ViewShopCenterAnchorTabBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayout = linearLayout;
  }

  public static ViewShopCenterAnchorTabBarBinding bind(@NonNull View rootView) {
    // Wraps a root already inflated from view_shop_center_anchor_tab_bar, passing the default
    // component, which may be null.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewShopCenterAnchorTabBarBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewShopCenterAnchorTabBarBinding>bind(bindingComponent, rootView, R.layout.view_shop_center_anchor_tab_bar);
  }

  @NonNull
  public static ViewShopCenterAnchorTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root's layout_ attributes are not resolved and the
    // caller must add the view somewhere.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopCenterAnchorTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the new root is added to that parent at once. With
    // false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewShopCenterAnchorTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate overloads and inflateWithComponent lead here or to the line below, differing
    // only in the parent, the attach flag and the component they pass.
    return ViewDataBinding.<ViewShopCenterAnchorTabBarBinding>inflateInternal(inflater, R.layout.view_shop_center_anchor_tab_bar, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewShopCenterAnchorTabBarBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewShopCenterAnchorTabBarBinding>inflateInternal(inflater, R.layout.view_shop_center_anchor_tab_bar, null, false, bindingComponent);
  }
}
