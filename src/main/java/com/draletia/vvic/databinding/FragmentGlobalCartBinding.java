/*
 * Gives typed access to the views of the global-site cart fragment layout,
 * R.layout.fragment_global_cart, plus one bindable variable that holds a GlobalCartFragment. The
 * inflate overloads build the view tree, and bind wraps a tree already built from that layout. The
 * short overloads add DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding. The view fields are set once in the constructor, while the fragment
 * variable is written through setFragment and read back through getFragment.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

/**
 * Abstract because setFragment has no body here, so the object that inflate or bind returns is a
 * subclass that implements it.
 */
public abstract class FragmentGlobalCartBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bottomBar;

  @androidx.annotation.NonNull
  public final PullToRefreshRecyclerView cartList;

  @androidx.annotation.NonNull
  public final VVICStateView stateView;

  @androidx.annotation.NonNull
  public final TextView totalText;

  @androidx.annotation.NonNull
  public final TextView settleText;

  @androidx.annotation.NonNull
  public final TextView discountText;

  @androidx.annotation.NonNull
  public final TextView shopNameText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final View divider;

  /**
   * Nothing in this class assigns this field. Subclasses write it, and getFragment reads it.
   */
  @androidx.databinding.Bindable
  protected com.draletia.vvic.globalSite.fragment.GlobalCartFragment fragment;

  protected FragmentGlobalCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout bottomBar,
      PullToRefreshRecyclerView cartList, VVICStateView stateView, TextView totalText,
      TextView settleText, TextView discountText, TextView shopNameText, TextView priceText,
      View divider) {
    // Each view parameter is stored in the field of the same name, so callers must pass the views
    // in the order the constructor declares them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.cartList = cartList;
    this.stateView = stateView;
    this.totalText = totalText;
    this.settleText = settleText;
    this.discountText = discountText;
    this.shopNameText = shopNameText;
    this.priceText = priceText;
    this.divider = divider;
  }

  /**
   * Abstract here, so the subclass decides how the value is stored and what it updates. The
   * nullable annotation allows null to be passed.
   */
  public abstract void setFragment(
      @androidx.annotation.Nullable com.draletia.vvic.globalSite.fragment.GlobalCartFragment fragment);

  @androidx.annotation.Nullable
  public com.draletia.vvic.globalSite.fragment.GlobalCartFragment getFragment() {
    // Returns the stored fragment. Because this class never assigns the field, the value depends
    // on what the subclass's setFragment stored, and it is null until something writes it.
    return fragment;
  }

  @androidx.annotation.NonNull
  public static FragmentGlobalCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentGlobalCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentGlobalCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root, if non-null,
    // only supplies layout params.
    return (FragmentGlobalCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_cart, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentGlobalCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned unattached.
    return (FragmentGlobalCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_global_cart, null, false, component);
  }

  public static FragmentGlobalCartBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalCartBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view instead of inflating one. The view must come from
    // fragment_global_cart for the cast to succeed.
    return (FragmentGlobalCartBinding)ViewDataBinding.bind(component, view, R.layout.fragment_global_cart);
  }
}
