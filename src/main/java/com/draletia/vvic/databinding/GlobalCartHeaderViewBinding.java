/*
 * Wraps global_cart_header_view, exposing a single LinearLayout, headerLayout, assigned once at
 * construction. bind attaches to an already inflated view and inflate creates one. Each ends in a
 * library call keyed by R.layout.global_cart_header_view, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

public abstract class GlobalCartHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  protected GlobalCartHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  public static GlobalCartHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalCartHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, relying on the library to map this layout id to
    // this class.
    return (GlobalCartHeaderViewBinding)bind(component, view, R.layout.global_cart_header_view);
  }

  @NonNull
  public static GlobalCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which inflates with a null parent and
    // does not attach, so layout_ attributes on the root have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (GlobalCartHeaderViewBinding)inflateInternal(inflater, R.layout.global_cart_header_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GlobalCartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GlobalCartHeaderViewBinding)inflateInternal(inflater, R.layout.global_cart_header_view, null, false, component);
  }
}
