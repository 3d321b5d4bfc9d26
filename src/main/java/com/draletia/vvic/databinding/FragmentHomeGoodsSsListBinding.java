/*
 * Holds the two views of fragment_home_goods_ss_list, a PullToRefreshStaggeredGridPassivationView
 * list and a VVICStateView, as final fields set once in the constructor. Instances come from
 * static bind, which wraps an existing view, or static inflate, which builds the tree. Both end in
 * one library call keyed by R.layout.fragment_home_goods_ss_list. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and defer to the deprecated versions.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public abstract class FragmentHomeGoodsSsListBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshStaggeredGridPassivationView goodsList;

  @NonNull
  public final VVICStateView stateView;

  /**
   * The two view parameters have different types, so a swapped call fails to compile rather than
   * binding the wrong views.
   */
  protected FragmentHomeGoodsSsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullToRefreshStaggeredGridPassivationView goodsList,
      VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsList = goodsList;
    this.stateView = stateView;
  }

  public static FragmentHomeGoodsSsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeGoodsSsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeGoodsSsListBinding)bind(component, view, R.layout.fragment_home_goods_ss_list);
  }

  @NonNull
  public static FragmentHomeGoodsSsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeGoodsSsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGoodsSsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentHomeGoodsSsListBinding)inflateInternal(inflater, R.layout.fragment_home_goods_ss_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeGoodsSsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and no attaching.
    return (FragmentHomeGoodsSsListBinding)inflateInternal(inflater, R.layout.fragment_home_goods_ss_list, null, false, component);
  }
}
