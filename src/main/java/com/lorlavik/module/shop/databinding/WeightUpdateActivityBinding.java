/*
 * Exposes the views of the weight update layout as typed final fields (an image, a pull-to-refresh
 * list, a title label, a title bar and a VVICStateView), together with a bindable ShopViewModel
 * slot. All inflate overloads end in ViewDataBinding.inflateInternal with the weight update layout
 * id; those without a component pass DataBindingUtil's default one. bind casts the binding for an
 * existing view of that layout. The subclass fills the fields through the protected constructor
 * and supplies setModel.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class WeightUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Null until setModel runs. getModel returns whatever the subclass stored, and storing it
   * refreshes no view.
   */
  @Bindable
  protected ShopViewModel model;

  /**
   * The argument order determines which array slot the subclass casts into each field, so it must
   * stay in step with the subclass's argument list.
   */
  protected WeightUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PullToRefreshRecyclerView recyclerView, TextView titleText,
      TitleBar titleBar, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  public abstract void setModel(@Nullable ShopViewModel model);

  @Nullable
  public ShopViewModel getModel() {
    return model;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, using the default
   * component.
   */
  @NonNull
  public static WeightUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeightUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeightUpdateActivityBinding>inflateInternal(inflater, R.layout.m_shop_weight_update_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeightUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeightUpdateActivityBinding>inflateInternal(inflater, R.layout.m_shop_weight_update_activity, null, false, component);
  }

  /**
   * Expects the root view of the weight update layout and casts the binding found for it to this
   * type.
   */
  public static WeightUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeightUpdateActivityBinding)bind(component, view, R.layout.m_shop_weight_update_activity);
  }
}
