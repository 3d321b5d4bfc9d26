/*
 * Gives typed access to the RecyclerView stateList in the helper_after_sales_order_state layout
 * and has no binding variables. The inflate overloads create the tree and bind wraps an existing
 * root. All of them end in ViewDataBinding with this layout resource, and the overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class HelperAfterSalesOrderStateBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView stateList;

  /**
   * Stores the resolved list once in a final field after the super call.
   */
  protected HelperAfterSalesOrderStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView stateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateList=stateList;
  }

  @NonNull
  public static HelperAfterSalesOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelperAfterSalesOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.helper_after_sales_order_state, null, false, component);
  }

  @NonNull
  public static HelperAfterSalesOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelperAfterSalesOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.helper_after_sales_order_state, root, attachToRoot, component);
  }

  public static HelperAfterSalesOrderStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperAfterSalesOrderStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must be this layout's root.
    return (HelperAfterSalesOrderStateBinding) ViewDataBinding.bind(component, view, R.layout.helper_after_sales_order_state);
  }
}
