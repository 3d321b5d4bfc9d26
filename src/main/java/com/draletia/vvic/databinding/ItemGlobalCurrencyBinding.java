/*
 * Wraps item_global_currency, whose only exposed view is the currencyText TextView; with no
 * bindable variables, callers set its text themselves. The short inflate and bind forms fill in
 * the default component and delegate to the longer ones.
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

public abstract class ItemGlobalCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView currencyText;

  /**
   * One view argument follows the standard component, root and local field count.
   */
  protected ItemGlobalCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyText = currencyText;
  }

  @NonNull
  public static ItemGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGlobalCurrencyBinding>inflateInternal(inflater, R.layout.item_global_currency, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment, so the caller adds the returned root view to a parent.
    return ViewDataBinding.<ItemGlobalCurrencyBinding>inflateInternal(inflater, R.layout.item_global_currency, null, false, component);
  }

  public static ItemGlobalCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding for this layout id to ItemGlobalCurrencyBinding.
    return (ItemGlobalCurrencyBinding)bind(component, view, R.layout.item_global_currency);
  }
}
