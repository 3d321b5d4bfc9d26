/*
 * Base binding for a standard filter select layout that exposes one title view. Every bind and
 * inflate overload resolves through the data binding library with the item_standard_filter_select
 * id, falling back to the default component when none is given, and casts the result to this type.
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

public abstract class StandardFilterSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTitle;

  /**
   * Stores the title view once; the field is final, so it cannot be reassigned later.
   */
  protected StandardFilterSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
  }

  /**
   * Binds a view that was already inflated from this layout instead of creating one.
   */
  public static StandardFilterSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardFilterSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StandardFilterSelectBinding)bind(component, view, R.layout.item_standard_filter_select);
  }

  @NonNull
  public static StandardFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static StandardFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StandardFilterSelectBinding)inflateInternal(inflater, R.layout.item_standard_filter_select, root, attachToRoot, component);
  }

  /**
   * With a null parent and false the view is left detached and gets no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static StandardFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StandardFilterSelectBinding)inflateInternal(inflater, R.layout.item_standard_filter_select, null, false, component);
  }
}
