/*
 * Gives typed access to the single LinearLayout, headerLayout, of the
 * global_header_product_search_result layout. Callers get an instance through inflate, which
 * creates the views, or through bind, which wraps an existing root. Every overload reaches
 * ViewDataBinding with the same resource, and the overloads without a component supply
 * DataBindingUtil's default one.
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

public abstract class GlobalHeaderProductSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Keeps the one resolved view in a final field; the super call records the root and the
   * component first.
   */
  protected GlobalHeaderProductSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout=headerLayout;
  }

  @NonNull
  public static GlobalHeaderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalHeaderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.global_header_product_search_result, null, false, component);
  }

  @NonNull
  public static GlobalHeaderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalHeaderProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.global_header_product_search_result, root, attachToRoot, component);
  }

  public static GlobalHeaderProductSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalHeaderProductSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the cast to succeed.
    return (GlobalHeaderProductSearchResultBinding) ViewDataBinding.bind(component, view, R.layout.global_header_product_search_result);
  }
}
