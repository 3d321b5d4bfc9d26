/*
 * Gives typed access to the single text view of the dialog_c_m_return_rate_definition layout.
 * inflate builds that layout, optionally under a parent, and bind wraps a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated forms that call ViewDataBinding.
 */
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

public abstract class ReturnRateDefinitionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The superclass receives the component, root and local field count before the text view is
   * stored in its final field.
   */
  protected ReturnRateDefinitionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Inflates with no parent by way of the two-argument overload and the default component.
   */
  @NonNull
  public static ReturnRateDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReturnRateDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root the inflater applies its layout parameters, and attachToRoot true also
   * adds the dialog view to it.
   */
  @NonNull
  @Deprecated
  public static ReturnRateDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_c_m_return_rate_definition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReturnRateDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_c_m_return_rate_definition, null, false, component);
  }

  /**
   * The view must come from dialog_c_m_return_rate_definition, because that id decides which
   * binding ViewDataBinding.bind returns before the cast.
   */
  public static ReturnRateDefinitionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnRateDefinitionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReturnRateDefinitionDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_c_m_return_rate_definition);
  }
}
