package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding for item_vvic_property, exposing its single TextView as a final field.
 */
public abstract class ItemVvicPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView propertyText;

  protected ItemVvicPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView propertyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyText = propertyText;
  }

  /**
   * Uses the default component; the view must be the root of an inflated item_vvic_property.
   */
  public static ItemVvicPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}, which uses the DataBindingComponent returned by
   * {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static ItemVvicPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVvicPropertyBinding)bind(component, view, R.layout.item_vvic_property);
  }

  @NonNull
  public static ItemVvicPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVvicPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the target parent with attachToParent false to keep the root's layout parameters
    // without adding it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemVvicPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast is valid only because the layout id names this binding's layout.
    return (ItemVvicPropertyBinding)inflateInternal(inflater, R.layout.item_vvic_property, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemVvicPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVvicPropertyBinding)inflateInternal(inflater, R.layout.item_vvic_property, null, false, component);
  }
}
