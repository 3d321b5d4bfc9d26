/*
 * Holds typed references to the views of the after-sales order search layout, along with a
 * bindable activity variable, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in the base class's bind or
 * inflateInternal with R.layout.activity_after_sales_order_search, so each instance belongs to
 * that one layout. The constructor is protected and only stores views it is handed, so callers get
 * instances through the factories.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.AfterSalesOrderSearchActivity;

public abstract class ActivityAfterSalesOrderSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final PullToRefreshRecyclerView refreshList;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView cancelText;

  /**
   * Bindable variable that layout expressions can read; it stays null until something assigns it,
   * so readers must handle null.
   */
  @Bindable
  protected AfterSalesOrderSearchActivity activity;

  protected ActivityAfterSalesOrderSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, ImageView clearButton,
      PullToRefreshRecyclerView refreshList, VVICStateView stateView, ConstraintLayout container,
      TextView cancelText) {
    // The base constructor receives the local field count first so it can size its per-field
    // listener slots before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.refreshList = refreshList;
    this.stateView = stateView;
    this.container = container;
    this.cancelText = cancelText;
  }

  /**
   * Left abstract so the concrete binding controls how the new activity is stored and when
   * dependent expressions are re-evaluated.
   */
  public abstract void setActivity(@Nullable AfterSalesOrderSearchActivity activity);

  @Nullable
  public AfterSalesOrderSearchActivity getActivity() {
    // Returns the protected field as it stands, with no lookup and no fallback.
    return activity;
  }

  public static ActivityAfterSalesOrderSearchBinding bind(@NonNull View view) {
    // DataBindingUtil's default component is null unless one has been registered, and that null is
    // passed through unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSalesOrderSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type, so the view passed in should
    // be the root of that layout.
    return (ActivityAfterSalesOrderSearchBinding)bind(component, view, R.layout.activity_after_sales_order_search);
  }

  @NonNull
  public static ActivityAfterSalesOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAfterSalesOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top view.
    return (ActivityAfterSalesOrderSearchBinding)inflateInternal(inflater, R.layout.activity_after_sales_order_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes have nothing to resolve against and are
    // dropped until a parent assigns its own parameters.
    return (ActivityAfterSalesOrderSearchBinding)inflateInternal(inflater, R.layout.activity_after_sales_order_search, null, false, component);
  }
}
