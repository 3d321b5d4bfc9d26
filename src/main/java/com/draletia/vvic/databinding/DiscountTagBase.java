/*
 * Declares the typed view fields of item_home_growth_secrets' binding and the ways to create it.
 * Each inflate overload without a component supplies DataBindingUtil's default component and ends
 * in inflateInternal with the layout id. bind casts the binding made for an existing root. A
 * subclass passes the seven views to the constructor, which stores them once in final fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * A ViewDataBinding for R.layout.item_home_growth_secrets: the growth image and, for image search
 * (iv_to_xx_zk, tv_zk), distribution (iv_to_xx_ph, tv_ph) and orders (iv_to_xx_nh, tv_nh), a
 * marker image and a text entry each.
 */
public abstract class DiscountTagBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivGrowth;

  @NonNull
  public final ImageView orderDot;

  @NonNull
  public final ImageView distributionDot;

  @NonNull
  public final ImageView imageSearchDot;

  @NonNull
  public final TextView orderLayout;

  @NonNull
  public final TextView distributionLayout;

  @NonNull
  public final TextView imageSearchLayout;

  /**
   * Each field takes the argument of the same name, so a subclass must pass the views in this
   * order: the growth image, the three dots, then the three text views.
   */
  protected DiscountTagBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGrowth, ImageView orderDot, ImageView distributionDot, ImageView imageSearchDot,
      TextView orderLayout, TextView distributionLayout, TextView imageSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGrowth = ivGrowth;
    this.orderDot = orderDot;
    this.distributionDot = distributionDot;
    this.imageSearchDot = imageSearchDot;
    this.orderLayout = orderLayout;
    this.distributionLayout = distributionLayout;
    this.imageSearchLayout = imageSearchLayout;
  }

  @NonNull
  public static DiscountTagBase inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return DiscountTagBase.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscountTagBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    return DiscountTagBase.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscountTagBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the inflated binding to DiscountTagBase; the layout id says which
    // layout to inflate.
    return ViewDataBinding.<DiscountTagBase>inflateInternal(inflater, R.layout.item_home_growth_secrets, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscountTagBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiscountTagBase>inflateInternal(inflater, R.layout.item_home_growth_secrets, null, false, component);
  }

  public static DiscountTagBase bind(@NonNull View view) {
    return DiscountTagBase.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountTagBase bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the given view.
    return (DiscountTagBase)bind(component, view, R.layout.item_home_growth_secrets);
  }
}
