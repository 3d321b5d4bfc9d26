/*
 * Exposes the single ShapeableImageView of the head_global_home_view layout. It offers the same
 * inflate and bind routes as the other bindings here, with the no-component overloads passing
 * DataBindingUtil.getDefaultComponent() along.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

/**
 * Abstract; callers get instances only from inflate or bind.
 */
public abstract class HeadGlobalHomeViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Takes only one view after _localFieldCount, so no argument-order mix-up is possible here.
   */
  protected HeadGlobalHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage) {
    // The base class stores the root view and component before avatarImage is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static HeadGlobalHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header view that the caller must add to a parent, for example as a list
    // header.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadGlobalHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given and attachToRoot is true, the view is added to root. Otherwise it stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadGlobalHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place the three-argument route names head_global_home_view.
    return ViewDataBinding.<HeadGlobalHomeViewBinding>inflateInternal(inflater, R.layout.head_global_home_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadGlobalHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<HeadGlobalHomeViewBinding>inflateInternal(inflater, R.layout.head_global_home_view, null, false, component);
  }

  public static HeadGlobalHomeViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from head_global_home_view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadGlobalHomeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to this type.
    return (HeadGlobalHomeViewBinding)bind(component, view, R.layout.head_global_home_view);
  }
}
