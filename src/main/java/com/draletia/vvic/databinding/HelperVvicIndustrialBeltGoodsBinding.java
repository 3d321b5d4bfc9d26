/*
 * Holds the industrial-belt goods layout's root LinearLayout and its two RecyclerViews, top and
 * bottom, together with static bind and inflate factories. Each factory resolves to
 * R.layout.helper_vvic_industrial_belt_goods through the base bind or inflateInternal. There is no
 * bindable variable, so the owner configures both lists directly through the public fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class HelperVvicIndustrialBeltGoodsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A RecyclerView lays out nothing until it has a layout manager, and shows nothing until it has
   * an adapter; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  /**
   * recyclerViewTop and recyclerViewBottom share a type, so swapping their arguments would still
   * compile but point each field at the other list.
   */
  protected HelperVvicIndustrialBeltGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView recyclerViewTop,
      RecyclerView recyclerViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewBottom = recyclerViewBottom;
  }

  public static HelperVvicIndustrialBeltGoodsBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperVvicIndustrialBeltGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes this layout id yields this binding class.
    return (HelperVvicIndustrialBeltGoodsBinding)bind(component, view, R.layout.helper_vvic_industrial_belt_goods);
  }

  @NonNull
  public static HelperVvicIndustrialBeltGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelperVvicIndustrialBeltGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperVvicIndustrialBeltGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (HelperVvicIndustrialBeltGoodsBinding)inflateInternal(inflater, R.layout.helper_vvic_industrial_belt_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HelperVvicIndustrialBeltGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HelperVvicIndustrialBeltGoodsBinding)inflateInternal(inflater, R.layout.helper_vvic_industrial_belt_goods, null, false, component);
  }
}
