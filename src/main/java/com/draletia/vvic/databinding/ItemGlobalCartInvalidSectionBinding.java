/*
 * Gives typed access to the item_global_cart_invalid_section layout: a title text, a footer text
 * and a RecyclerView, with no bindable variables. Overloads without a component pass
 * DataBindingUtil's default component to the overload that calls ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, and the result is cast to this type. Nothing here
 * sets an adapter or layout manager on the RecyclerView; the caller works with it through the
 * public field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ItemGlobalCartInvalidSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (recyclerView, titleText, footerText) differs from the field order, so
   * each argument is assigned by name and callers must follow the parameter list.
   */
  protected ItemGlobalCartInvalidSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @NonNull
  public static ItemGlobalCartInvalidSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGlobalCartInvalidSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and that null is passed on as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGlobalCartInvalidSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; a null root means no layout parameters
    // are taken from a parent.
    return (ItemGlobalCartInvalidSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_global_cart_invalid_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGlobalCartInvalidSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false, so the returned view is
    // detached.
    return (ItemGlobalCartInvalidSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_global_cart_invalid_section, null, false, component);
  }

  public static ItemGlobalCartInvalidSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalCartInvalidSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating new views.
    return (ItemGlobalCartInvalidSectionBinding)ViewDataBinding.bind(component, view, R.layout.item_global_cart_invalid_section);
  }
}
