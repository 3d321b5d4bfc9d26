/*
 * Data-binding base type for the m_base_dialog_service_check layout, exposing its protocol text,
 * cancel and confirm views as final fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. They use the default binding
 * component unless one is passed, and the returned object is whatever the data-binding runtime
 * creates for that layout.
 */
package com.lorlavik.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.base.R;

public abstract class ServiceCheckDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The views are assigned once into final fields, so they stay tied to the view tree they were
   * built from.
   */
  protected ServiceCheckDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView protocolText, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolText = protocolText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ServiceCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent when attachToRoot is true; otherwise standard LayoutInflater
    // rules apply and the view is not added.
    return ViewDataBinding.<ServiceCheckDialogBinding>inflateInternal(inflater, R.layout.m_base_dialog_service_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceCheckDialogBinding>inflateInternal(inflater, R.layout.m_base_dialog_service_check, null, false, component);
  }

  public static ServiceCheckDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceCheckDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout, and casts the runtime's result to this
    // type.
    return (ServiceCheckDialogBinding)bind(component, view, R.layout.m_base_dialog_service_check);
  }
}
