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

import com.draletia.vvic.R;

/**
 * A ViewDataBinding for R.layout.item_home_growth_advanced. Every inflate and bind method in this
 * class uses that layout id.
 */
public abstract class PermissionUtils2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  /**
   * Both image views share a type, as do both text views. Arguments in swapped order compile and
   * bind fields to the wrong views.
   */
  protected PermissionUtils2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewOne, ImageView imageViewTwo, TextView textViewOne, TextView textViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
  }

  @NonNull
  public static PermissionUtils2 inflate(@NonNull LayoutInflater inflater) {
    return PermissionUtils2.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionUtils2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // When parent is null, attachToRoot has no effect and the view is returned detached.
    return PermissionUtils2.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionUtils2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionUtils2>inflate(inflater, R.layout.item_home_growth_advanced, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PermissionUtils2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PermissionUtils2>inflate(inflater, R.layout.item_home_growth_advanced, null, false, component);
  }

  public static PermissionUtils2 bind(@NonNull View view) {
    return PermissionUtils2.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionUtils2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must come from item_home_growth_advanced.
    return (PermissionUtils2)bind(component, view, R.layout.item_home_growth_advanced);
  }
}
