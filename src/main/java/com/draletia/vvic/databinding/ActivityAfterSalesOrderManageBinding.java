/*
 * Holds typed references to the views of the after-sales order management screen, using the
 * AndroidX data binding library. Callers get an instance in one of two ways: the static inflate
 * methods build the view tree from R.layout.activity_after_sales_order_manage, and bind wraps a
 * tree already inflated from that layout. Every overload ends in a ViewDataBinding call with that
 * layout id. The view fields are final and set once by the constructor, so they can be read as
 * soon as inflate or bind returns.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * Abstract, so any object returned by inflate or bind is a concrete subclass. This class declares
 * no bindable variables, only view references.
 */
public abstract class ActivityAfterSalesOrderManageBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final PopupFilterView filterStatus;

  @androidx.annotation.NonNull
  public final PopupFilterView filterType;

  @androidx.annotation.NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final VVICStateView stateView;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  protected ActivityAfterSalesOrderManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, PopupFilterView filterStatus,
      PopupFilterView filterType, PullToRefreshRecyclerView recyclerView, VVICStateView stateView,
      TitleBar titleBar) {
    // The ViewDataBinding constructor records the binding component, the root view and how many
    // observable local fields the binding watches. Java requires it to run before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterStatus = filterStatus;
    this.filterType = filterType;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @androidx.annotation.NonNull
  public static ActivityAfterSalesOrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and forwards to the four-argument
    // overload, so callers need not pick a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityAfterSalesOrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityAfterSalesOrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true the new view is added to root, and
    // when it is false a non-null root only supplies layout params. The cast holds because the id
    // passed is this binding's own layout.
    return (ActivityAfterSalesOrderManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sales_order_manage, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityAfterSalesOrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and the caller must add
    // it, for example through getRoot().
    return (ActivityAfterSalesOrderManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sales_order_manage, null, false, component);
  }

  public static ActivityAfterSalesOrderManageBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSalesOrderManageBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Does not inflate anything. The view must come from the after-sales order manage layout for
    // the cast to hold.
    return (ActivityAfterSalesOrderManageBinding)ViewDataBinding.bind(component, view, R.layout.activity_after_sales_order_manage);
  }
}
